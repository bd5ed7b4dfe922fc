/*
 * Turns the HTTP response of UpdateNumberOfDomainControllers into its result. Any status that is
 * not a success goes to the error path, and a success gives an empty response without reading the
 * body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.UpdateNumberOfDomainControllersResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateNumberOfDomainControllersOperationDeserializer : HttpDeserialize<UpdateNumberOfDomainControllersResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateNumberOfDomainControllersResponse {
        // throwUpdateNumberOfDomainControllersError returns Nothing, so on failure this call never
        // falls through to the build below.
        if (!response.status.isSuccess()) throwUpdateNumberOfDomainControllersError(context, response)

        return UpdateNumberOfDomainControllersResponse.Builder().build()
    }
}
