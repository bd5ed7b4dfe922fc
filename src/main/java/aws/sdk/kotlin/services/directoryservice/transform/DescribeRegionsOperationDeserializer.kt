/*
 * Turns an HTTP response for DescribeRegions into a DescribeRegionsResponse. A non-success status
 * goes to throwDescribeRegionsError; otherwise a builder is filled from the body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeRegionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeRegionsOperationDeserializer : HttpDeserialize<DescribeRegionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeRegionsResponse {
        // throwDescribeRegionsError returns Nothing, so a failed status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwDescribeRegionsError(context, response)

        val builder = DescribeRegionsResponse.Builder()
        // With no body, the response is built with no fields filled from the body.
        response.body.readAll()?.let { deserializeDescribeRegionsOperationBody(builder, it) }
        return builder.build()
    }
}
