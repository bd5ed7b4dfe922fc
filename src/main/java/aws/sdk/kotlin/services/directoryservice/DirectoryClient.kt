/*
 * Exposes the directory service operations as suspend functions that all funnel into the private
 * call pipeline. An operation-specific serializer turns the request model into an HTTP request.
 * AwsJsonProtocol and UserAgent middleware then add to it, and the JDK HttpClient sends it to
 * Config.endpointUrl. The reply is wrapped as a smithy HttpResponse and handed to the matching
 * deserializer. Nine operations, from listSchemaExtensions through resetUserPassword, pass their
 * own protocol and user-agent config objects, and the others use the file-level defaults. One
 * HttpClient per DirectoryClient is shared by all calls, and endpointUrl must be set before the
 * first call.
 */
package aws.sdk.kotlin.services.directoryservice

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.directoryservice.model.*
import aws.sdk.kotlin.services.directoryservice.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import kotlinx.coroutines.future.await
import java.net.http.HttpResponse as JdkHttpResponse

/** Names this client in the User-Agent header of every request. */
internal val awsUserAgentMetadata: AwsUserAgentMetadata = AwsUserAgentMetadata("directoryservice-client", "0.1.0")

/** The protocol settings every operation shares; the JsonProtocolConfig objects of some operations set the same. */
private val defaultJsonProtocol: (AwsJsonProtocol.Config) -> Unit = { config ->
    config.serviceShapeName = "DirectoryService_20150416"
    config.version = "1.1"
}

/**
 * Applied to a fresh UserAgent.Config on every call that does not pass its own user-agent object,
 * so each such request carries the same static metadata.
 */
private val defaultUserAgent: (UserAgent.Config) -> Unit = { config -> config.staticMetadata = awsUserAgentMetadata }

/**
 * The directory service client: one call per operation, each sent as a JSON POST to [Config.endpointUrl].
 */
public class DirectoryClient(public val config: Config) {
    /**
     * Holds only the endpoint. It is a public var read on each call, so changing
     * client.config.endpointUrl redirects later calls without building a new client.
     */
    public class Config {
        /** Where the service answers, such as "http://127.0.0.1:8080". */
        public lateinit var endpointUrl: String
    }

    public companion object {
        /**
         * Allows the `DirectoryClient { endpointUrl = ... }` form. The block runs once against a
         * new Config, and nothing is checked at construction, so a missing endpoint shows up only
         * at the first call.
         */
        public operator fun invoke(block: Config.() -> Unit): DirectoryClient = DirectoryClient(Config().apply(block))
    }

    /**
     * Created once per client and reused by every operation, so connections can be shared across
     * calls on the same client.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Each operation builds new serializer and deserializer instances per call and passes the
     * exact operation name. That name is what the JSON protocol step writes into the request, so a
     * wrong string here would send the body as a different operation.
     */
    public suspend fun addTagsToResource(input: AddTagsToResourceRequest): AddTagsToResourceResponse =
        call("AddTagsToResource", input, AddTagsToResourceOperationSerializer(), AddTagsToResourceOperationDeserializer())

    public suspend fun connectDirectory(input: ConnectDirectoryRequest): ConnectDirectoryResponse =
        call("ConnectDirectory", input, ConnectDirectoryOperationSerializer(), ConnectDirectoryOperationDeserializer())

    public suspend fun createAlias(input: CreateAliasRequest): CreateAliasResponse =
        call("CreateAlias", input, CreateAliasOperationSerializer(), CreateAliasOperationDeserializer())

    public suspend fun createComputer(input: CreateComputerRequest): CreateComputerResponse =
        call("CreateComputer", input, CreateComputerOperationSerializer(), CreateComputerOperationDeserializer())

    public suspend fun createDirectory(input: CreateDirectoryRequest): CreateDirectoryResponse =
        call("CreateDirectory", input, CreateDirectoryOperationSerializer(), CreateDirectoryOperationDeserializer())

    public suspend fun createLogSubscription(input: CreateLogSubscriptionRequest): CreateLogSubscriptionResponse =
        call("CreateLogSubscription", input, CreateLogSubscriptionOperationSerializer(), CreateLogSubscriptionOperationDeserializer())

    public suspend fun createTrust(input: CreateTrustRequest): CreateTrustResponse =
        call("CreateTrust", input, CreateTrustOperationSerializer(), CreateTrustOperationDeserializer())

    public suspend fun deleteConditionalForwarder(input: DeleteConditionalForwarderRequest): DeleteConditionalForwarderResponse =
        call("DeleteConditionalForwarder", input, DeleteConditionalForwarderOperationSerializer(), DeleteConditionalForwarderOperationDeserializer())

    public suspend fun describeClientAuthenticationSettings(input: DescribeClientAuthenticationSettingsRequest): DescribeClientAuthenticationSettingsResponse =
        call("DescribeClientAuthenticationSettings", input, DescribeClientAuthenticationSettingsOperationSerializer(), DescribeClientAuthenticationSettingsOperationDeserializer())

    public suspend fun describeDirectories(input: DescribeDirectoriesRequest): DescribeDirectoriesResponse =
        call("DescribeDirectories", input, DescribeDirectoriesOperationSerializer(), DescribeDirectoriesOperationDeserializer())

    public suspend fun describeDomainControllers(input: DescribeDomainControllersRequest): DescribeDomainControllersResponse =
        call("DescribeDomainControllers", input, DescribeDomainControllersOperationSerializer(), DescribeDomainControllersOperationDeserializer())

    public suspend fun describeRegions(input: DescribeRegionsRequest): DescribeRegionsResponse =
        call("DescribeRegions", input, DescribeRegionsOperationSerializer(), DescribeRegionsOperationDeserializer())

    public suspend fun describeSharedDirectories(input: DescribeSharedDirectoriesRequest): DescribeSharedDirectoriesResponse =
        call("DescribeSharedDirectories", input, DescribeSharedDirectoriesOperationSerializer(), DescribeSharedDirectoriesOperationDeserializer())

    public suspend fun disableClientAuthentication(input: DisableClientAuthenticationRequest): DisableClientAuthenticationResponse =
        call("DisableClientAuthentication", input, DisableClientAuthenticationOperationSerializer(), DisableClientAuthenticationOperationDeserializer())

    public suspend fun disableSso(input: DisableSsoRequest): DisableSsoResponse =
        call("DisableSso", input, DisableSsoOperationSerializer(), DisableSsoOperationDeserializer())

    public suspend fun enableClientAuthentication(input: EnableClientAuthenticationRequest): EnableClientAuthenticationResponse =
        call("EnableClientAuthentication", input, EnableClientAuthenticationOperationSerializer(), EnableClientAuthenticationOperationDeserializer())

    public suspend fun enableLdaps(input: EnableLdapsRequest): EnableLdapsResponse =
        call("EnableLdaps", input, EnableLdapsOperationSerializer(), EnableLDAPSOperationDeserializer())

    public suspend fun getSnapshotLimits(input: GetSnapshotLimitsRequest): GetSnapshotLimitsResponse =
        call("GetSnapshotLimits", input, GetSnapshotLimitsOperationSerializer(), GetSnapshotLimitsOperationDeserializer())

    public suspend fun listCertificates(input: ListCertificatesRequest): ListCertificatesResponse =
        call("ListCertificates", input, ListCertificatesOperationSerializer(), ListCertificatesOperationDeserializer())

    public suspend fun listIpRoutes(input: ListIpRoutesRequest): ListIpRoutesResponse =
        call("ListIpRoutes", input, ListIpRoutesOperationSerializer(), ListIpRoutesOperationDeserializer())

    /**
     * Both trailing arguments replace the default lambdas with named objects for this operation.
     * The serialize, send and deserialize steps of call stay the same.
     */
    public suspend fun listSchemaExtensions(input: ListSchemaExtensionsRequest): ListSchemaExtensionsResponse =
        call(
        "ListSchemaExtensions",
        input,
        ListSchemaExtensionsOperationSerializer(),
        ListSchemaExtensionsOperationDeserializer(),
        ListSchemaExtensionsJsonProtocolConfig,
        ListSchemaExtensionsUserAgentConfig,
    )

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        call(
        "ListTagsForResource",
        input,
        ListTagsForResourceOperationSerializer(),
        ListTagsForResourceOperationDeserializer(),
        ListTagsForResourceJsonProtocolConfig,
        ListTagsForResourceUserAgentConfig,
    )

    public suspend fun registerCertificate(input: RegisterCertificateRequest): RegisterCertificateResponse =
        call(
        "RegisterCertificate",
        input,
        RegisterCertificateOperationSerializer(),
        RegisterCertificateOperationDeserializer(),
        RegisterCertificateJsonProtocolConfig,
        RegisterCertificateUserAgentConfig,
    )

    public suspend fun registerEventTopic(input: RegisterEventTopicRequest): RegisterEventTopicResponse =
        call(
        "RegisterEventTopic",
        input,
        RegisterEventTopicOperationSerializer(),
        RegisterEventTopicOperationDeserializer(),
        RegisterEventTopicJsonProtocolConfig,
        RegisterEventTopicUserAgentConfig,
    )

    public suspend fun rejectSharedDirectory(input: RejectSharedDirectoryRequest): RejectSharedDirectoryResponse =
        call(
        "RejectSharedDirectory",
        input,
        RejectSharedDirectoryOperationSerializer(),
        RejectSharedDirectoryOperationDeserializer(),
        RejectSharedDirectoryJsonProtocolConfig,
        RejectSharedDirectoryUserAgentConfig,
    )

    public suspend fun removeIpRoutes(input: RemoveIpRoutesRequest): RemoveIpRoutesResponse =
        call(
        "RemoveIpRoutes",
        input,
        RemoveIpRoutesOperationSerializer(),
        RemoveIpRoutesOperationDeserializer(),
        RemoveIpRoutesJsonProtocolConfig,
        RemoveIpRoutesUserAgentConfig,
    )

    public suspend fun removeRegion(input: RemoveRegionRequest): RemoveRegionResponse =
        call(
        "RemoveRegion",
        input,
        RemoveRegionOperationSerializer(),
        RemoveRegionOperationDeserializer(),
        RemoveRegionJsonProtocolConfig,
        RemoveRegionUserAgentConfig,
    )

    public suspend fun removeTagsFromResource(input: RemoveTagsFromResourceRequest): RemoveTagsFromResourceResponse =
        call(
        "RemoveTagsFromResource",
        input,
        RemoveTagsFromResourceOperationSerializer(),
        RemoveTagsFromResourceOperationDeserializer(),
        RemoveTagsFromResourceJsonProtocolConfig,
        RemoveTagsFromResourceUserAgentConfig,
    )

    public suspend fun resetUserPassword(input: ResetUserPasswordRequest): ResetUserPasswordResponse =
        call(
        "ResetUserPassword",
        input,
        ResetUserPasswordOperationSerializer(),
        ResetUserPasswordOperationDeserializer(),
        ResetUserPasswordJsonProtocolConfig,
        ResetUserPasswordUserAgentConfig,
    )

    public suspend fun shareDirectory(input: ShareDirectoryRequest): ShareDirectoryResponse =
        call("ShareDirectory", input, ShareDirectoryOperationSerializer(), ShareDirectoryOperationDeserializer())

    public suspend fun unshareDirectory(input: UnshareDirectoryRequest): UnshareDirectoryResponse =
        call("UnshareDirectory", input, UnshareDirectoryOperationSerializer(), UnshareDirectoryOperationDeserializer())

    public suspend fun updateNumberOfDomainControllers(input: UpdateNumberOfDomainControllersRequest): UpdateNumberOfDomainControllersResponse =
        call("UpdateNumberOfDomainControllers", input, UpdateNumberOfDomainControllersOperationSerializer(), UpdateNumberOfDomainControllersOperationDeserializer())

    public suspend fun updateRadius(input: UpdateRadiusRequest): UpdateRadiusResponse =
        call("UpdateRadius", input, UpdateRadiusOperationSerializer(), UpdateRadiusOperationDeserializer())

    public suspend fun verifyTrust(input: VerifyTrustRequest): VerifyTrustResponse =
        call("VerifyTrust", input, VerifyTrustOperationSerializer(), VerifyTrustOperationDeserializer())

    private suspend fun <I, O> call(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        jsonProtocol: (AwsJsonProtocol.Config) -> Unit = defaultJsonProtocol,
        userAgent: (UserAgent.Config) -> Unit = defaultUserAgent,
    ): O {
        // One context per call is passed to both serialize and deserialize, so anything the
        // serializer records is visible when the response is read.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // Runs after serialization and before the headers are copied to the JDK request, because
        // anything added after the copy would never be sent. It works from the operation name plus
        // the configured service shape name and version, such as "CreateDirectory" with
        // "DirectoryService_20150416" and "1.1".
        AwsJsonProtocol(AwsJsonProtocol.Config().apply(jsonProtocol)).modifyRequest(operationName, request)
        // Like the protocol step, this must finish before the header copy below so its headers
        // reach the wire.
        UserAgent(UserAgent.Config().apply(userAgent)).modifyRequest(request)

        // readAll yields null when there is no body content. The fallback sends a zero-length
        // body, so every request still goes out with the serialized method and a body publisher.
        val body = HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0))
        val jdkRequest = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + request.url.path))
            .method(request.method.name, body)
        // Each value of a header is added separately, so a header with two values becomes two
        // header lines instead of one joined value.
        request.headers.build().entries().forEach { (name, values) -> values.forEach { jdkRequest.header(name, it) } }
        // await suspends the coroutine instead of blocking a thread. The whole reply is buffered
        // into memory, and a non-2xx status does not throw here; it is passed on to the
        // deserializer.
        val jdkResponse = httpClient.sendAsync(jdkRequest.build(), JdkHttpResponse.BodyHandlers.ofByteArray()).await()

        val payload = jdkResponse.body()
        // Status and headers are copied as received. An empty payload becomes HttpBody.Empty
        // rather than zero-length content, so the deserializer can tell that no body was sent.
        val response = HttpResponse(
            HttpStatusCode(jdkResponse.statusCode()),
            Headers(jdkResponse.headers().map()),
            if (payload.isEmpty()) HttpBody.Empty else ByteArrayContent(payload),
        )
        // The output model, or any error derived from the status and body, comes entirely from the
        // operation's deserializer.
        return deserializer.deserialize(context, response)
    }
}
