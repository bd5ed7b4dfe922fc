/*
 * Checks the rules that the generated serializers and deserializers share. These cover how error
 * responses become typed exceptions and how bodies with nulls, unknown members, unknown enum text
 * and timestamps are read. They also cover how requests are written and what a client call puts on
 * the wire. Most tests feed canned HttpResponse objects straight to operation deserializers, while
 * the last runs a real client against a local HttpServer. Jackson's ObjectMapper compares JSON as
 * trees, so key order and spacing do not matter.
 */
package aws.sdk.kotlin.services.directoryservice

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.sdk.kotlin.services.directoryservice.model.*
import aws.sdk.kotlin.services.directoryservice.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import kotlin.test.*

class RulesTest {
    private val mapper = ObjectMapper()

    // Every canned error response has status 400, and each header gets exactly one value.
    private fun errorResponse(body: String, headers: Map<String, String> = emptyMap()) =
        HttpResponse(HttpStatusCode(400), Headers(headers.mapValues { listOf(it.value) }), ByteArrayContent(body.toByteArray()))

    // Runs a deserializer with a fresh ExecutionContext and demands a DirectoryException. Any
    // other outcome, including no exception, fails the test.
    private fun failure(deserializer: HttpDeserialize<*>, response: HttpResponse): DirectoryException =
        assertFailsWith<DirectoryException> { runBlocking { deserializer.deserialize(ExecutionContext(), response) } }

    @Test
    fun errorCodeFromTypeOrHeaderMapsToTypedExceptionWithMessageAndRequestId() {
        // The code arrives either in the body's __type as namespace#Name:suffix or in the
        // X-Amzn-ErrorType header as Name:suffix. Both must reduce to the bare name
        // DirectoryAlreadySharedException.
        val fromType = errorResponse(
            """{"__type": "example.directory#DirectoryAlreadySharedException:http://internal.example/", "Message": "m", "RequestId": "r"}""",
        )
        val fromHeader = errorResponse(
            """{"Message": "m", "RequestId": "r"}""",
            mapOf("X-Amzn-ErrorType" to "DirectoryAlreadySharedException:http://internal.example/", "X-Amzn-RequestId" to "h-r"),
        )
        for (response in listOf(fromType, fromHeader)) {
            val e = assertIs<DirectoryAlreadySharedException>(failure(ShareDirectoryOperationDeserializer(), response))
            assertEquals("m", e.message)
            // The exception's request id comes from the body's RequestId.
            assertEquals("r", e.requestId)
            val details = assertIs<AwsErrorDetails>(e.errorDetails)
            assertEquals("DirectoryAlreadySharedException", details.code)
            assertEquals("m", details.message)
            assertEquals(400, e.response?.status?.value)
        }
        // The error details take their request id from the X-Amzn-RequestId header instead, so
        // here the two differ.
        val details = failure(ShareDirectoryOperationDeserializer(), fromHeader).errorDetails as AwsErrorDetails
        assertEquals("h-r", details.requestId)
    }

    @Test
    fun unknownErrorCodeGivesPlainDirectoryExceptionWithMessage() {
        val e = failure(DescribeDirectoriesOperationDeserializer(), errorResponse("""{"__type": "a.b#SomeNewException", "Message": "new m"}"""))
        // Comparing classes exactly checks that the fallback is not a subclass. The unknown code
        // is still kept in the error details.
        assertEquals(DirectoryException::class, e::class)
        assertEquals("new m", e.message)
        assertEquals("SomeNewException", e.errorDetails?.code)
        assertNotNull(e.response)
    }

    @Test
    fun errorBodyThatIsNotJsonGivesDirectoryExceptionCausedByTheParseFailure() {
        // Two unrelated operations show that parse failures take the same path in each. No details
        // exist, but the response is still attached.
        for (deserializer in listOf(ListIpRoutesOperationDeserializer(), DisableSsoOperationDeserializer())) {
            val e = failure(deserializer, errorResponse("<html>Bad Gateway</html>"))
            assertEquals(DirectoryException::class, e::class)
            assertIs<JsonProcessingException>(e.cause)
            assertNull(e.errorDetails)
            assertNotNull(e.response)
        }
    }

    @Test
    fun deserializersDropNullElementsAndSkipUnknownMembers() {
        // Unknown members appear before, inside and after known ones and are nested several levels
        // deep. Nulls sit in both a list of structures and a list of strings, and all of these
        // must be skipped or dropped.
        val body = """{"Extra": {"a": [1, {"b": [2]}]},
            "DirectoryDescriptions": [null,
              {"DirectoryId": "d-1", "Unknown": [1, [2], {"c": null}], "Nested": {"x": {}},
               "DnsIpAddrs": ["10.0.0.1", null, "10.0.0.2"], "Name": "corp"},
              null, {"DirectoryId": "d-2"}],
            "Later": [], "NextToken": "t"}"""
        val builder = DescribeDirectoriesResponse.Builder()
        deserializeDescribeDirectoriesOperationBody(builder, body.toByteArray())
        val dirs = assertNotNull(builder.directoryDescriptions)
        assertEquals(listOf("d-1", "d-2"), dirs.map { it.directoryId })
        assertEquals("corp", dirs[0].name)
        assertEquals(listOf("10.0.0.1", "10.0.0.2"), dirs[0].dnsIpAddrs)
        assertEquals("t", builder.nextToken)
    }

    @Test
    fun enumTextReadByDeserializerKeepsUnknownTextAsSdkUnknown() {
        val body = """{"DirectoryDescriptions": [{"Stage": "Active", "Type": "MicrosoftAD"}, {"Stage": "Hibernating", "Type": "microsoftad"}]}"""
        val builder = DescribeDirectoriesResponse.Builder()
        deserializeDescribeDirectoriesOperationBody(builder, body.toByteArray())
        // Destructuring takes the first two descriptions.
        val (known, unknown) = assertNotNull(builder.directoryDescriptions)
        // Known text maps to the shared enum instance, hence assertSame.
        assertSame(DirectoryStage.Active, known.stage)
        assertSame(DirectoryType.MicrosoftAD, known.type)
        assertEquals(DirectoryStage.SdkUnknown("Hibernating"), unknown.stage)
        // Matching is case-sensitive, so microsoftad does not match MicrosoftAD and is kept as
        // unknown text.
        assertEquals(DirectoryType.SdkUnknown("microsoftad"), unknown.type)
    }

    @Test
    fun timestampsAreReadAsEpochSeconds() {
        val body = """{"IpRoutesInfo": [{"AddedDateTime": 1700000000.5, "CidrIp": "10.0.0.0/24"}, {"AddedDateTime": 1700000001}]}"""
        val builder = ListIpRoutesResponse.Builder()
        deserializeListIpRoutesOperationBody(builder, body.toByteArray())
        val routes = assertNotNull(builder.ipRoutesInfo)
        // A fractional seconds value is split into whole seconds and nanoseconds: 1700000000.5
        // gives 1700000000 s and 500_000_000 ns.
        assertEquals(Instant(java.time.Instant.ofEpochSecond(1700000000, 500_000_000)), routes[0].addedDateTime)
        assertEquals(Instant(java.time.Instant.ofEpochSecond(1700000001)), routes[1].addedDateTime)
    }

    @Test
    fun serializersLeaveNullMembersOutAndWriteEmptyLists() {
        val request = CreateDirectoryRequest {
            name = "corp.example.com"
            size = DirectorySize.Small
            tags = emptyList()
            vpcSettings = DirectoryVpcSettings { vpcId = "vpc-1" }
        }
        val json = mapper.readTree(serializeCreateDirectoryOperationBody(ExecutionContext(), request))
        // Only members that were set appear. ShortName, Password and Description are left out,
        // while the empty tags list is still written.
        assertEquals(setOf("Name", "Size", "Tags", "VpcSettings"), json.fieldNames().asSequence().toSet())
        assertEquals("corp.example.com", json["Name"].asText())
        assertEquals("Small", json["Size"].asText())
        assertTrue(json["Tags"].isArray && json["Tags"].isEmpty)
        // The nested object likewise holds only VpcId, with no SubnetIds.
        assertEquals(mapper.readTree("""{"VpcId": "vpc-1"}"""), json["VpcSettings"])
    }

    @Test
    fun clientCallSendsProtocolHeadersAndJsonBody() {
        val seen = mutableListOf<Triple<String, com.sun.net.httpserver.Headers, ByteArray>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(seen) {
                seen += Triple("${exchange.requestMethod} ${exchange.requestURI.path}", exchange.requestHeaders, exchange.requestBody.readBytes())
            }
            val answer = "{}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // The finally block stops the server even when a call fails.
        try {
            val client = DirectoryClient { endpointUrl = "http://127.0.0.1:${server.address.port}" }
            runBlocking {
                client.removeRegion(RemoveRegionRequest { directoryId = "d-1" })
                client.createAlias(CreateAliasRequest { directoryId = "d-2"; alias = "corp" })
            }
        } finally {
            server.stop(0)
        }
        val expected = listOf(
            "RemoveRegion" to mapOf("DirectoryId" to "d-1"),
            "CreateAlias" to mapOf("DirectoryId" to "d-2", "Alias" to "corp"),
        )
        // Sizes are compared first because zip stops at the shorter list and would hide a missing
        // or extra request.
        assertEquals(expected.size, seen.size)
        for ((request, want) in seen.zip(expected)) {
            val (line, headers, body) = request
            assertEquals("POST /", line)
            // Every operation is a POST to / whose target in X-Amz-Target is
            // DirectoryService_20150416. followed by the operation name, sent with a JSON 1.1
            // content type.
            assertEquals("DirectoryService_20150416.${want.first}", headers.getFirst("X-Amz-Target"))
            assertEquals("application/x-amz-json-1.1", headers.getFirst("Content-Type"))
            assertEquals(awsUserAgentMetadata.userAgent, headers.getFirst("User-Agent"))
            // Bodies are compared as trees, so each request must hold exactly these members.
            assertEquals(mapper.valueToTree(want.second), mapper.readTree(body))
        }
    }
}
