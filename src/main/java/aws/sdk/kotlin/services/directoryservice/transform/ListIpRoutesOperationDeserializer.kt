/*
 * Turns a ListIpRoutes HTTP response into a ListIpRoutesResponse. A non-success status goes to
 * throwListIpRoutesError, which never returns. Otherwise the whole body is read, parsed into a
 * builder, and that builder is built.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.ListIpRoutesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListIpRoutesOperationDeserializer : HttpDeserialize<ListIpRoutesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIpRoutesResponse {
        val isError = !response.status.isSuccess()
        if (isError) {
            throwListIpRoutesError(context, response)
        }

        val builder = ListIpRoutesResponse.Builder()
        
        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset.
        if (payload != null) {
            deserializeListIpRoutesOperationBody(builder, payload)
        }
        
        return builder.build()
    }
}
