/*
 * Turns an HTTP response into a DescribeDomainControllersResponse. A non-success status goes to
 * throwDescribeDomainControllersError, which always throws. On success, the whole body is read,
 * parsed into a builder, and the builder is built.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.DescribeDomainControllersResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeDomainControllersOperationDeserializer : HttpDeserialize<DescribeDomainControllersResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDomainControllersResponse {
        if (!response.status.isSuccess()) throwDescribeDomainControllersError(context, response)

        val builder = DescribeDomainControllersResponse.Builder()

        // A null body read skips parsing, so the built response keeps whatever defaults the
        // builder starts with.
        response.body.readAll()?.let {
            deserializeDescribeDomainControllersOperationBody(builder, it)
        }

        return builder.build()
    }
}
