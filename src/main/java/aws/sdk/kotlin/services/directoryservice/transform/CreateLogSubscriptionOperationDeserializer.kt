/*
 * Turns a log-subscription creation response into its model: non-success statuses go to
 * throwCreateLogSubscriptionError, and a success yields an empty response built without reading
 * the body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.CreateLogSubscriptionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateLogSubscriptionOperationDeserializer : HttpDeserialize<CreateLogSubscriptionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLogSubscriptionResponse {
        // The status check comes first, so no response object is built for a failed call.
        if (!response.status.isSuccess()) throwCreateLogSubscriptionError(context, response)
        val builder = CreateLogSubscriptionResponse.Builder()
        return builder.build()
    }
}
