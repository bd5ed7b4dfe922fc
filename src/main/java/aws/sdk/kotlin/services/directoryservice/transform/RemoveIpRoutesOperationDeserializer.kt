/*
 * Turns a RemoveIpRoutes HTTP response into its response model, passing any non-success status to
 * throwRemoveIpRoutesError, which always throws, so the code after the check runs only on success.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RemoveIpRoutesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class RemoveIpRoutesOperationDeserializer : HttpDeserialize<RemoveIpRoutesResponse> {
    public override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse,
    ): RemoveIpRoutesResponse {
        if (!response.status.isSuccess()) throwRemoveIpRoutesError(context, response)
        // The response model has no fields, so on success the body is never read and an empty
        // model is built.
        val builder = RemoveIpRoutesResponse.Builder()

        return builder.build()
    }
}
