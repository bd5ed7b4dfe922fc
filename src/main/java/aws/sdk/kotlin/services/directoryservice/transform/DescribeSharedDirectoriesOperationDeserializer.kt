/*
 * Turns an HTTP response for DescribeSharedDirectories into a response object. A non-success
 * status goes to throwDescribeSharedDirectoriesError, which always throws; otherwise the body is
 * read and parsed into a builder.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeSharedDirectoriesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeSharedDirectoriesOperationDeserializer : HttpDeserialize<DescribeSharedDirectoriesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeSharedDirectoriesResponse {
        // The error function returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) {
            throwDescribeSharedDirectoriesError(context, response)
        }

        val builder = DescribeSharedDirectoriesResponse.Builder()
        // If readAll yields null, parsing is skipped and the builder builds with its fields unset.
        response.body.readAll()?.let { payload ->
            deserializeDescribeSharedDirectoriesOperationBody(builder, payload)
        }
        return builder.build()
    }
}
