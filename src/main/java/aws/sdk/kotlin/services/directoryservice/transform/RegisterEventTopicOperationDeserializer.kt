/*
 * Turns an HTTP response into a RegisterEventTopicResponse. Failed statuses go to
 * throwRegisterEventTopicError, and successful ones yield an empty response without reading the
 * body.
 */
package aws.sdk.kotlin.services.directoryservice.transform

import aws.sdk.kotlin.services.directoryservice.model.RegisterEventTopicResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RegisterEventTopicOperationDeserializer: HttpDeserialize<RegisterEventTopicResponse> { 
    override suspend fun deserialize(context: ExecutionContext,response: HttpResponse): RegisterEventTopicResponse {
        // throwRegisterEventTopicError returns Nothing, so the lines below run only for success
        // statuses.
        if (!response.status.isSuccess()) { 
            throwRegisterEventTopicError(context,response) 
        } 
        val builder = RegisterEventTopicResponse.Builder()
        return builder.build()
        }
    }
