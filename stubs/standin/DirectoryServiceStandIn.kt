/*
 * DirectoryServiceStandIn: a stand-in for the remote directory service that this client calls.
 *
 * The real service provisions domain controllers on other machines, so it cannot run here and is
 * not rebuilt. This class plays its part on this machine, well enough for every operation of the
 * client to run and to answer what its input and earlier calls imply:
 *  - an HTTP server (the JDK's com.sun.net.httpserver) bound to 127.0.0.1 only; the port is given,
 *    0 picks a free one;
 *  - requests are POST / with `X-Amz-Target: DirectoryService_20150416.<Operation>` and a JSON body;
 *    JSON is read and written with Jackson's tree model;
 *  - one handler per operation, chosen by that header;
 *  - all state is held in memory by this object, and every answer is computed from that state and
 *    the request; nothing is a canned reply;
 *  - an error is HTTP 400 with `{"__type": "<Code>", "Message": "..."}`, using only codes that the
 *    client maps for that operation; an unknown target is a 400 `UnknownOperationException`.
 *
 * What it does not do:
 *  - no real directories, domain controllers, trusts, DNS forwarders, RADIUS or LDAPS: they are
 *    records in memory, ready ("Active") as soon as they are made;
 *  - no snapshots are ever made (GetSnapshotLimits reports the limit and a count of 0);
 *  - no networking beyond the loopback listener; the DNS and controller addresses it hands out are
 *    placeholders counted up in 127.0.0.0/8, and nothing listens on them;
 *  - passwords (directory, trust, SSO user, reset user passwords) are kept but never checked;
 *  - no request signing, credentials, accounts or organizations are checked; there is one owner
 *    account (a setting) and the share target account is taken at its word;
 *  - certificates are parsed only to read their subject common name and expiry; no chain, expiry
 *    or revocation check;
 *  - no operation of the client makes IP routes, schema extensions or additional Regions, so they
 *    are seeded from Kotlin with addIpRoute, addSchemaExtension and addRegion;
 *  - nothing survives stop().
 *
 * `main` runs it on the port given as first argument (optionally followed by the primary Region
 * and the account id).
 */
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.time.Instant
import java.util.UUID
import javax.naming.ldap.LdapName

class DirectoryServiceStandIn(
    port: Int = 0,
    val primaryRegion: String = "us-east-1",
    val accountId: String = "999988887777",
    /** The manual snapshot limit GetSnapshotLimits reports for every directory. */
    val manualSnapshotsLimit: Int = 5,
) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** Where a client reaches this stand-in: `http://127.0.0.1:<bound port>`. */
    val endpointUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): DirectoryServiceStandIn {
        server.createContext("/") { serve(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    // ---- state (guarded by `lock`) ----

    private val lock = Any()
    private val directories = LinkedHashMap<String, Dir>()
    private val counters = HashMap<String, Int>() // one per id prefix
    private var addressSeq = 1 // 127.0.0.1 is the listener; placeholders start after it

    private class Dir(
        val id: String, val type: String, val name: String, val shortName: String, val size: String,
        val description: String?, val password: String, val created: Instant,
    ) {
        var alias: String? = null
        var ssoEnabled = false
        var ssoUserName: String? = null
        var ssoPassword: String? = null
        var vpcId: String? = null
        var subnets: List<String> = emptyList()
        var vpcSettings: ObjectNode? = null
        var connectSettings: ObjectNode? = null
        var dnsIpAddrs: List<String> = emptyList()
        val tags = LinkedHashMap<String, String>()
        val controllers = mutableListOf<ObjectNode>()
        val ipRoutes = mutableListOf<ObjectNode>()
        val schemaExtensions = mutableListOf<ObjectNode>()
        val regions = mutableListOf<String>() // additional Regions only
        val trusts = mutableListOf<ObjectNode>()
        val forwarders = LinkedHashMap<String, ObjectNode>() // lower-cased remote domain -> record
        val certificates = mutableListOf<ObjectNode>()
        var clientAuthEnabled = false
        var clientAuthChanged: Instant = created
        var ldapsEnabled = false
        val computers = mutableListOf<ObjectNode>()
        val shares = mutableListOf<ObjectNode>()
        var radiusSettings: ObjectNode? = null
        val eventTopics = LinkedHashSet<String>()
        var logGroupName: String? = null
        val userPasswords = LinkedHashMap<String, String>()
    }

    // ---- seeding from Kotlin (state no client operation creates) ----

    fun addIpRoute(directoryId: String, cidrIp: String, description: String? = null): Unit = synchronized(lock) {
        val d = seedDir(directoryId)
        require(d.ipRoutes.none { it["CidrIp"].asText() == cidrIp }) { "$cidrIp is already routed for $directoryId" }
        d.ipRoutes += json(
            "DirectoryId" to d.id, "CidrIp" to cidrIp, "Description" to description,
            "IpRouteStatusMsg" to "Added", "AddedDateTime" to Instant.now(),
        )
    }

    /** Records a completed schema extension on the directory and returns its new id. */
    fun addSchemaExtension(directoryId: String, description: String): String = synchronized(lock) {
        val d = seedDir(directoryId)
        val id = newId("e-")
        val now = Instant.now()
        d.schemaExtensions += json(
            "DirectoryId" to d.id, "SchemaExtensionId" to id, "Description" to description,
            "SchemaExtensionStatus" to "Completed", "StartDateTime" to now, "EndDateTime" to now,
        )
        id
    }

    fun addRegion(directoryId: String, regionName: String): Unit = synchronized(lock) {
        val d = seedDir(directoryId)
        require(regionName.isNotBlank() && regionName != primaryRegion && regionName !in d.regions) {
            "$regionName is already a Region of $directoryId"
        }
        d.regions += regionName
    }

    /** A copy of everything held for a directory, including what no operation reads back. */
    fun directoryState(directoryId: String): ObjectNode = synchronized(lock) {
        val d = seedDir(directoryId)
        describe(d).setAll<ObjectNode>(
            json(
                "Password" to d.password, "SsoUserName" to d.ssoUserName, "SsoPassword" to d.ssoPassword,
                "Tags" to d.tags, "DomainControllers" to d.controllers, "IpRoutes" to d.ipRoutes,
                "SchemaExtensions" to d.schemaExtensions, "AdditionalRegions" to d.regions,
                "Trusts" to d.trusts, "ConditionalForwarders" to d.forwarders.values.toList(),
                "Certificates" to d.certificates, "ClientAuthenticationEnabled" to d.clientAuthEnabled,
                "LdapsEnabled" to d.ldapsEnabled, "Computers" to d.computers, "Shares" to d.shares,
                "RadiusSettings" to d.radiusSettings, "EventTopics" to d.eventTopics.toList(),
                "LogGroupName" to d.logGroupName, "UserPasswords" to d.userPasswords,
            ),
        )
    }

    private fun seedDir(id: String) = requireNotNull(directories[id]) { "no directory $id" }

    // ---- HTTP ----

    private class Fault(val code: String, message: String) : RuntimeException(message)

    private fun serve(ex: HttpExchange) {
        val (status, body) = try {
            200 to synchronized(lock) { dispatch(ex) }
        } catch (f: Fault) {
            400 to json("__type" to f.code, "Message" to f.message)
        } catch (e: Exception) {
            500 to json("__type" to "ServiceException", "Message" to e.toString())
        }
        val bytes = mapper.writeValueAsBytes(body)
        ex.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        ex.responseHeaders.add("x-amzn-RequestId", UUID.randomUUID().toString())
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(ex: HttpExchange): ObjectNode {
        val target = ex.requestHeaders.getFirst("X-Amz-Target").orEmpty()
        val op = target.removePrefix(TARGET_PREFIX)
        val handler = handlers[op].takeIf { target.startsWith(TARGET_PREFIX) }
            ?: throw Fault("UnknownOperationException", "unknown operation '$target'")
        if (ex.requestMethod != "POST") throw Fault("UnknownOperationException", "only POST / is served, not ${ex.requestMethod}")
        val raw = ex.requestBody.use { it.readBytes() }
        val body = if (raw.isEmpty()) mapper.createObjectNode() else runCatching { mapper.readTree(raw) }.getOrNull()
        if (body !is ObjectNode) throw Fault(badCode(op), "the request body is not a JSON object")
        return Call(op, body).handler()
    }

    // ---- per-request helpers ----

    private inner class Call(val op: String, val body: ObjectNode) {
        fun fail(code: String, message: String): Nothing = throw Fault(code, message)
        fun bad(message: String): Nothing = fail(badCode(op), message)
        fun notFound(message: String): Nothing =
            fail(if (op in DIRECTORY_NOT_FOUND_OPS) "DirectoryDoesNotExistException" else "EntityDoesNotExistException", message)

        private fun member(name: String, from: JsonNode): JsonNode? = from[name]?.takeUnless { it.isNull }

        fun str(name: String, from: JsonNode = body): String? =
            member(name, from)?.let { if (it.isTextual) it.asText() else bad("$name must be a string") }

        fun req(name: String, from: JsonNode = body): String =
            str(name, from)?.takeIf { it.isNotBlank() } ?: bad("$name is required")

        fun int(name: String): Int? =
            member(name, body)?.let { if (it.canConvertToInt() && it.isIntegralNumber) it.asInt() else bad("$name must be an integer") }

        fun obj(name: String, required: Boolean = false): ObjectNode? {
            val node = member(name, body) ?: return if (required) bad("$name is required") else null
            return node as? ObjectNode ?: bad("$name must be an object")
        }

        fun strings(name: String, from: JsonNode = body, required: Boolean = false): List<String>? {
            val node = member(name, from) ?: return if (required) bad("$name is required") else null
            if (node !is ArrayNode || node.any { !it.isTextual }) bad("$name must be a list of strings")
            return node.map { it.asText() }.also { if (required && (it.isEmpty() || it.any(String::isBlank))) bad("$name is required") }
        }

        fun oneOf(name: String, allowed: List<String>, required: Boolean = true, default: String? = null): String? {
            val v = if (required) req(name) else str(name) ?: return default
            return v.takeIf { it in allowed } ?: bad("$name must be one of ${allowed.joinToString()}, not '$v'")
        }

        /** The directory named by [name], or the not-found error this operation maps. */
        fun dir(name: String = "DirectoryId"): Dir = req(name).let { directories[it] ?: notFound("directory $it does not exist") }

        /** Writes the page of [items] chosen by Limit and NextToken under [field], with NextToken when more follow. */
        fun <T> page(items: List<T>, field: String): ObjectNode {
            val out = json()
            val limit = int("Limit")?.also { if (it < 1) bad("Limit must be at least 1") } ?: Int.MAX_VALUE
            val token = str("NextToken")
            // NextToken is the decimal index of the next item, so any non-negative integer is
            // taken, and one at or past the end gives an empty page. For example, Limit 2 over 5
            // items returns items 0 and 1 with NextToken "2", and "2" then returns items 2 and 3
            // with NextToken "4". The service hands out opaque tokens instead.
            val from = if (token == null) 0 else token.toIntOrNull()?.takeIf { it >= 0 }
                ?: fail(if (op in NEXT_TOKEN_OPS) "InvalidNextTokenException" else badCode(op), "unknown NextToken '$token'")
            val start = from.coerceAtMost(items.size)
            val end = (start.toLong() + limit).coerceAtMost(items.size.toLong()).toInt()
            out.set<JsonNode>(field, node(items.subList(start, end)))
            if (end < items.size) out.put("NextToken", end.toString())
            return out
        }

        fun tagList(name: String): Map<String, String> {
            val list = member(name, body) ?: return emptyMap()
            if (list !is ArrayNode) bad("$name must be a list")
            return list.associate { t -> req("Key", t) to (str("Value", t) ?: bad("Value of tag ${t["Key"]} is required")) }
        }
    }

    private fun badCode(op: String) = if (op in NO_INVALID_PARAMETER_OPS) "ClientException" else "InvalidParameterException"

    private fun newId(prefix: String) = prefix + "%010x".format(counters.merge(prefix, 1, Int::plus))

    /** A placeholder address in 127.0.0.0/8; nothing listens on it. */
    private fun newAddress(): String {
        val k = ++addressSeq
        return "127.${(k shr 16) and 255}.${(k shr 8) and 255}.${k and 255}"
    }

    private fun zoneOf(subnetIndex: Int) = primaryRegion + ('a' + subnetIndex % 26)

    private fun newDirectory(c: Call, type: String, vpcId: String?, subnets: List<String>): Dir {
        val name = c.req("Name")
        val password = c.req("Password")
        val size = c.oneOf("Size", SIZES)!!
        val tags = c.tagList("Tags")
        if (tags.size > TAG_LIMIT) c.bad("a resource can hold at most $TAG_LIMIT tags")
        val d = Dir(
            newId("d-"), type, name, c.str("ShortName")?.takeIf { it.isNotBlank() } ?: name.substringBefore('.').uppercase(),
            size, c.str("Description"), password, Instant.now(),
        )
        d.vpcId = vpcId
        d.subnets = subnets
        d.tags.putAll(tags)
        directories[d.id] = d
        return d
    }

    /** Grows or shrinks the directory's controllers to [n]; the first two answer on its DNS addresses. */
    private fun resizeControllers(d: Dir, n: Int) {
        while (d.controllers.size > n) d.controllers.removeAt(d.controllers.size - 1)
        while (d.controllers.size < n) {
            val i = d.controllers.size
            val subnet = d.subnets.getOrNull(i % d.subnets.size.coerceAtLeast(1))
            d.controllers += json(
                "DomainControllerId" to newId("dc-"), "DirectoryId" to d.id,
                "DnsIpAddr" to (d.dnsIpAddrs.getOrNull(i).takeIf { d.type == "SimpleAD" } ?: newAddress()),
                "VpcId" to d.vpcId, "SubnetId" to subnet,
                "AvailabilityZone" to subnet?.let { zoneOf(d.subnets.indexOf(it)) },
                "Status" to "Active", "LaunchTime" to Instant.now(), "StatusLastUpdatedDateTime" to Instant.now(),
            )
        }
    }

    private fun describe(d: Dir): ObjectNode = json(
        "DirectoryId" to d.id, "Name" to d.name, "ShortName" to d.shortName, "Size" to d.size,
        "Type" to d.type, "Stage" to "Active", "Description" to d.description, "Alias" to d.alias,
        "SsoEnabled" to d.ssoEnabled, "DesiredNumberOfDomainControllers" to d.controllers.size,
        "DnsIpAddrs" to d.dnsIpAddrs, "VpcSettings" to d.vpcSettings, "ConnectSettings" to d.connectSettings,
        "LaunchTime" to d.created,
    )

    private fun findShare(id: String) = directories.values.flatMap { it.shares }.firstOrNull { it["SharedDirectoryId"].asText() == id }

    private fun activeShare(d: Dir, account: String) =
        d.shares.firstOrNull { it["SharedAccountId"].asText() == account && it["ShareStatus"].asText() in ACTIVE_SHARE }

    private fun certificateOf(d: Dir, type: String) = d.certificates.firstOrNull { it["Type"].asText() == type }

    private fun resourceTags(c: Call) = c.dir("ResourceId").tags

    // ---- one handler per operation ----

    private val handlers = HashMap<String, Call.() -> ObjectNode>()
    private fun op(name: String, handler: Call.() -> ObjectNode) { handlers[name] = handler }

    /**
     * Handlers take a directory of either type made here, so trusts, sharing, added Regions and a
     * changed domain controller count all work on SimpleAD and ADConnector directories. The
     * service offers these only for Microsoft AD.
     */
    init {
        op("CreateDirectory") {
            val vpc = obj("VpcSettings")
            val d = newDirectory(this, "SimpleAD", vpc?.let { req("VpcId", it) }, vpc?.let { strings("SubnetIds", it, true) }.orEmpty())
            if (vpc != null) d.vpcSettings = json("VpcId" to d.vpcId, "SubnetIds" to d.subnets)
            d.dnsIpAddrs = listOf(newAddress(), newAddress())
            resizeControllers(d, 2)
            json("DirectoryId" to d.id)
        }
        op("ConnectDirectory") {
            val cs = obj("ConnectSettings", required = true)!!
            val vpcId = req("VpcId", cs)
            val subnets = strings("SubnetIds", cs, true)!!
            val dnsIps = strings("CustomerDnsIps", cs, true)!!
            val user = req("CustomerUserName", cs)
            val d = newDirectory(this, "ADConnector", vpcId, subnets)
            d.dnsIpAddrs = dnsIps
            d.connectSettings = json(
                "VpcId" to vpcId, "SubnetIds" to subnets, "CustomerUserName" to user, "CustomerDnsIps" to dnsIps,
                "ConnectIps" to subnets.map { newAddress() }, "AvailabilityZones" to subnets.indices.map { zoneOf(it) },
                "SecurityGroupId" to "sg-" + d.id.removePrefix("d-"),
            )
            resizeControllers(d, 2)
            json("DirectoryId" to d.id)
        }
        op("DescribeDirectories") {
            val ids = strings("DirectoryIds")
            val found = ids?.map { directories[it] ?: notFound("directory $it does not exist") } ?: directories.values.toList()
            page(found.map(::describe), "DirectoryDescriptions")
        }

        op("AddTagsToResource") {
            val tags = resourceTags(this)
            val adding = tagList("Tags").ifEmpty { bad("Tags is required") }
            if ((tags.keys + adding.keys).size > TAG_LIMIT) fail("TagLimitExceededException", "a resource can hold at most $TAG_LIMIT tags")
            tags.putAll(adding)
            json()
        }
        op("ListTagsForResource") {
            page(resourceTags(this).map { (k, v) -> json("Key" to k, "Value" to v) }, "Tags")
        }
        op("RemoveTagsFromResource") {
            val tags = resourceTags(this)
            strings("TagKeys", required = true)!!.forEach { tags.remove(it) }
            json()
        }

        op("ListIpRoutes") { page(dir().ipRoutes, "IpRoutesInfo") }
        op("RemoveIpRoutes") {
            val d = dir()
            val cidrs = strings("CidrIps", required = true)!!
            cidrs.firstOrNull { c -> d.ipRoutes.none { it["CidrIp"].asText() == c } }
                ?.let { notFound("$it is not routed for ${d.id}") }
            d.ipRoutes.removeAll { it["CidrIp"].asText() in cidrs }
            json()
        }
        op("ListSchemaExtensions") { page(dir().schemaExtensions, "SchemaExtensionsInfo") }

        op("UpdateNumberOfDomainControllers") {
            val d = dir()
            val n = int("DesiredNumber") ?: bad("DesiredNumber is required")
            // No upper bound is enforced here. The service caps the count for a directory and
            // refuses more with DomainControllerLimitExceededException.
            if (n < 2) bad("DesiredNumber must be at least 2, not $n")
            resizeControllers(d, n)
            json()
        }
        op("DescribeDomainControllers") {
            val d = dir()
            val ids = strings("DomainControllerIds")
            val found = ids?.map { id -> d.controllers.firstOrNull { it["DomainControllerId"].asText() == id } ?: notFound("domain controller $id does not exist in ${d.id}") }
            page(found ?: d.controllers, "DomainControllers")
        }

        op("ShareDirectory") {
            val d = dir()
            val target = obj("ShareTarget", required = true)!!
            val account = req("Id", target)
            str("Type", target)?.let { if (it !in TARGET_TYPES) fail("InvalidTargetException", "ShareTarget.Type must be ACCOUNT") }
            val method = oneOf("ShareMethod", SHARE_METHODS)!!
            if (account == accountId) fail("InvalidTargetException", "a directory cannot be shared with its owner account $account")
            if (activeShare(d, account) != null) fail("DirectoryAlreadySharedException", "${d.id} is already shared with $account")
            val now = Instant.now()
            val share = json(
                "OwnerAccountId" to accountId, "OwnerDirectoryId" to d.id, "SharedDirectoryId" to newId("d-"),
                "SharedAccountId" to account, "ShareMethod" to method,
                "ShareStatus" to if (method == "HANDSHAKE") "PendingAcceptance" else "Shared",
                "ShareNotes" to str("ShareNotes"), "CreatedDateTime" to now, "LastUpdatedDateTime" to now,
            )
            d.shares += share
            json("SharedDirectoryId" to share["SharedDirectoryId"])
        }
        op("DescribeSharedDirectories") {
            val d = dir("OwnerDirectoryId")
            val ids = strings("SharedDirectoryIds")
            val found = ids?.map { id -> d.shares.firstOrNull { it["SharedDirectoryId"].asText() == id } ?: notFound("shared directory $id does not exist for ${d.id}") }
            page(found ?: d.shares, "SharedDirectories")
        }
        op("RejectSharedDirectory") {
            val id = req("SharedDirectoryId")
            val share = findShare(id) ?: notFound("shared directory $id does not exist")
            when (share["ShareStatus"].asText()) {
                "PendingAcceptance" -> share.put("ShareStatus", "Rejected").set<JsonNode>("LastUpdatedDateTime", node(Instant.now()))
                "Shared" -> fail("DirectoryAlreadySharedException", "shared directory $id was already accepted")
                else -> bad("shared directory $id is ${share["ShareStatus"].asText()}, not PendingAcceptance")
            }
            json("SharedDirectoryId" to id)
        }
        op("UnshareDirectory") {
            val d = dir()
            val target = obj("UnshareTarget", required = true)!!
            val account = req("Id", target)
            str("Type", target)?.let { if (it !in TARGET_TYPES) fail("InvalidTargetException", "UnshareTarget.Type must be ACCOUNT") }
            val share = activeShare(d, account) ?: fail("DirectoryNotSharedException", "${d.id} is not shared with $account")
            share.put("ShareStatus", "Deleted").set<JsonNode>("LastUpdatedDateTime", node(Instant.now()))
            json("SharedDirectoryId" to share["SharedDirectoryId"])
        }

        op("CreateTrust") {
            val d = dir()
            val remote = req("RemoteDomainName")
            val password = req("TrustPassword")
            val direction = oneOf("TrustDirection", TRUST_DIRECTIONS)
            val type = oneOf("TrustType", TRUST_TYPES, required = false, default = "Forest")
            val selective = oneOf("SelectiveAuth", SELECTIVE_AUTH, required = false)
            val forwarderIps = strings("ConditionalForwarderIpAddrs").orEmpty()
            if (d.trusts.any { it["RemoteDomainName"].asText().equals(remote, ignoreCase = true) }) {
                fail("EntityAlreadyExistsException", "${d.id} already trusts $remote")
            }
            val now = Instant.now()
            val trust = json(
                "DirectoryId" to d.id, "TrustId" to newId("t-"), "RemoteDomainName" to remote, "TrustType" to type,
                "TrustDirection" to direction, "TrustState" to "Created", "SelectiveAuth" to selective,
                "TrustPassword" to password, "CreatedDateTime" to now, "LastUpdatedDateTime" to now,
            )
            d.trusts += trust
            if (forwarderIps.isNotEmpty()) {
                d.forwarders[remote.lowercase()] = json("RemoteDomainName" to remote, "DnsIpAddrs" to forwarderIps, "ReplicationScope" to "Domain")
            }
            json("TrustId" to trust["TrustId"])
        }
        op("VerifyTrust") {
            val id = req("TrustId")
            val trust = directories.values.flatMap { it.trusts }.firstOrNull { it["TrustId"].asText() == id }
                ?: notFound("trust $id does not exist")
            trust.put("TrustState", "Verified").set<JsonNode>("LastUpdatedDateTime", node(Instant.now()))
            json("TrustId" to id)
        }
        op("DeleteConditionalForwarder") {
            val d = dir()
            val remote = req("RemoteDomainName")
            d.forwarders.remove(remote.lowercase()) ?: notFound("${d.id} has no conditional forwarder for $remote")
            json()
        }

        op("RegisterCertificate") {
            val d = dir()
            val data = req("CertificateData")
            val type = oneOf("Type", CERTIFICATE_TYPES, required = false, default = "ClientLDAPS")
            val cert = try {
                CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(data.toByteArray())) as X509Certificate
            } catch (e: CertificateException) {
                bad("CertificateData is not an X.509 certificate: ${e.message}")
            }
            val cn = runCatching {
                LdapName(cert.subjectX500Principal.name).rdns.lastOrNull { it.type.equals("CN", ignoreCase = true) }?.value?.toString()
            }.getOrNull() ?: bad("the certificate's subject has no common name")
            // The certificate is Registered as soon as it is stored, while the service reports a
            // new certificate as Registering first.
            val record = json(
                "CertificateId" to newId("c-"), "CommonName" to cn, "Type" to type, "State" to "Registered",
                "ExpiryDateTime" to cert.notAfter.toInstant(), "RegisteredDateTime" to Instant.now(),
                "ClientCertAuthSettings" to obj("ClientCertAuthSettings"),
            )
            d.certificates += record
            json("CertificateId" to record["CertificateId"])
        }
        op("ListCertificates") {
            page(dir().certificates.map { it.deepCopy().apply { remove(listOf("RegisteredDateTime", "ClientCertAuthSettings")) } }, "CertificatesInfo")
        }
        op("EnableClientAuthentication") {
            val d = dir()
            oneOf("Type", CLIENT_AUTH_TYPES)
            certificateOf(d, "ClientCertAuth") ?: fail("NoAvailableCertificateException", "${d.id} has no ClientCertAuth certificate registered")
            if (d.clientAuthEnabled) fail("InvalidClientAuthStatusException", "client authentication is already enabled for ${d.id}")
            d.clientAuthEnabled = true
            d.clientAuthChanged = Instant.now()
            json()
        }
        op("DisableClientAuthentication") {
            val d = dir()
            oneOf("Type", CLIENT_AUTH_TYPES)
            if (d.clientAuthEnabled) {
                d.clientAuthEnabled = false
                d.clientAuthChanged = Instant.now()
            }
            json()
        }
        op("DescribeClientAuthenticationSettings") {
            val d = dir()
            val type = oneOf("Type", CLIENT_AUTH_TYPES, required = false)
            val settings = CLIENT_AUTH_TYPES.filter { type == null || it == type }.map {
                json("Type" to it, "Status" to if (d.clientAuthEnabled) "Enabled" else "Disabled", "LastUpdatedDateTime" to d.clientAuthChanged)
            }
            page(settings, "ClientAuthenticationSettingsInfo")
        }
        op("EnableLdaps") {
            val d = dir()
            oneOf("Type", LDAPS_TYPES)
            certificateOf(d, "ClientLDAPS") ?: fail("NoAvailableCertificateException", "${d.id} has no ClientLDAPS certificate registered")
            d.ldapsEnabled = true
            json()
        }

        op("DescribeRegions") {
            val d = dir()
            val all = listOf(primaryRegion to "Primary") + d.regions.map { it to "Additional" }
            val wanted = str("RegionName")?.let { name -> all.filter { it.first == name }.ifEmpty { bad("$name is not a Region of ${d.id}") } } ?: all
            page(wanted.map { (r, t) -> json("DirectoryId" to d.id, "RegionName" to r, "RegionType" to t, "Status" to "Active") }, "RegionsDescription")
        }
        op("RemoveRegion") {
            val d = dir()
            if (d.regions.isEmpty()) fail("UnsupportedOperationException", "${d.id} has only its primary Region $primaryRegion")
            // The most recently added Region is dropped, whichever Region the call is sent to. The
            // service removes the Region that receives the request.
            d.regions.removeAt(d.regions.size - 1)
            json()
        }

        op("CreateAlias") {
            val d = dir()
            val alias = req("Alias")
            d.alias?.let { fail("EntityAlreadyExistsException", "${d.id} already has the alias $it") }
            if (directories.values.any { it.alias.equals(alias, ignoreCase = true) }) fail("EntityAlreadyExistsException", "the alias $alias is taken")
            d.alias = alias
            json("DirectoryId" to d.id, "Alias" to alias)
        }
        op("CreateComputer") {
            val d = dir()
            val name = req("ComputerName")
            req("Password")
            if (d.computers.any { it["ComputerName"].asText().equals(name, ignoreCase = true) }) {
                fail("EntityAlreadyExistsException", "a computer named $name already exists in ${d.id}")
            }
            val ou = str("OrganizationalUnitDistinguishedName")?.takeIf { it.isNotBlank() }
                ?: (listOf("CN=Computers") + d.name.split('.').map { "DC=$it" }).joinToString(",")
            val computer = json(
                "ComputerId" to "S-1-5-21-${d.id.removePrefix("d-").toLong(16)}-${d.computers.size + 1000}",
                "ComputerName" to name,
                "ComputerAttributes" to listOf(
                    json("Name" to "DistinguishedName", "Value" to "CN=$name,$ou"),
                    json("Name" to "WindowsSamName", "Value" to "${name.uppercase()}$"),
                ) + (body["ComputerAttributes"] as? ArrayNode)?.toList().orEmpty(),
            )
            d.computers += computer
            json("Computer" to computer)
        }
        op("DisableSso") {
            val d = dir()
            d.ssoEnabled = false
            d.ssoUserName = str("UserName")
            d.ssoPassword = str("Password")
            json()
        }
        op("UpdateRadius") {
            val d = dir()
            d.radiusSettings = obj("RadiusSettings", required = true)
            json()
        }
        op("RegisterEventTopic") {
            val d = dir()
            // The topic name is kept as given and no topic is looked up, while the service needs
            // an existing SNS topic. A name that is already registered is not added again.
            d.eventTopics += req("TopicName")
            json()
        }
        op("CreateLogSubscription") {
            val d = dir()
            // The log group is not looked up, and a second call replaces the first name. The
            // service needs an existing log group and keeps at most one log subscription per
            // directory.
            d.logGroupName = req("LogGroupName")
            json()
        }
        op("ResetUserPassword") {
            val d = dir()
            val user = req("UserName")
            // Any UserName is accepted and its new password recorded, on either directory type.
            // The service refuses a user that does not exist in the directory and does not offer
            // this call for AD Connector.
            d.userPasswords[user] = req("NewPassword")
            json()
        }
        op("GetSnapshotLimits") {
            dir()
            val held = 0 // no snapshot is ever made here
            json(
                "SnapshotLimits" to json(
                    "ManualSnapshotsLimit" to manualSnapshotsLimit, "ManualSnapshotsCurrentCount" to held,
                    "ManualSnapshotsLimitReached" to (held >= manualSnapshotsLimit),
                ),
            )
        }
    }

    companion object {
        private const val TARGET_PREFIX = "DirectoryService_20150416."
        private const val TAG_LIMIT = 50
        private val mapper = ObjectMapper()

        private val SIZES = listOf("Small", "Large")
        private val SHARE_METHODS = listOf("ORGANIZATIONS", "HANDSHAKE")
        private val TARGET_TYPES = listOf("ACCOUNT")
        private val ACTIVE_SHARE = listOf("PendingAcceptance", "Shared")
        private val TRUST_DIRECTIONS = listOf("One-Way: Outgoing", "One-Way: Incoming", "Two-Way")
        private val TRUST_TYPES = listOf("Forest", "External")
        private val SELECTIVE_AUTH = listOf("Enabled", "Disabled")
        private val CERTIFICATE_TYPES = listOf("ClientCertAuth", "ClientLDAPS")
        private val CLIENT_AUTH_TYPES = listOf("SmartCard")
        private val LDAPS_TYPES = listOf("Client")

        /** Operations whose error mapping knows DirectoryDoesNotExistException; the rest use EntityDoesNotExistException. */
        private val DIRECTORY_NOT_FOUND_OPS = setOf(
            "DescribeClientAuthenticationSettings", "DisableClientAuthentication", "EnableClientAuthentication",
            "ListCertificates", "RemoveRegion", "DescribeRegions", "EnableLdaps", "RegisterCertificate",
        )

        /** Operations whose error mapping lacks InvalidParameterException; a bad member there is ClientException. */
        private val NO_INVALID_PARAMETER_OPS = setOf(
            "DisableClientAuthentication", "DisableSso", "EnableClientAuthentication", "GetSnapshotLimits",
            "ListSchemaExtensions", "RemoveRegion", "UnshareDirectory", "CreateLogSubscription", "ResetUserPassword",
        )

        /** Operations whose error mapping knows InvalidNextTokenException. */
        private val NEXT_TOKEN_OPS = setOf(
            "DescribeDirectories", "DescribeDomainControllers", "DescribeSharedDirectories", "ListCertificates",
            "ListIpRoutes", "ListSchemaExtensions", "ListTagsForResource", "DescribeRegions",
        )

        /** Builds a JSON object, leaving out null members. */
        private fun json(vararg members: Pair<String, Any?>): ObjectNode = mapper.createObjectNode().apply {
            for ((k, v) in members) if (v != null) set<JsonNode>(k, node(v))
        }

        private fun node(v: Any?): JsonNode = when (v) {
            null -> JsonNodeFactory.instance.nullNode()
            is JsonNode -> v.deepCopy()
            is String -> JsonNodeFactory.instance.textNode(v)
            is Int -> JsonNodeFactory.instance.numberNode(v)
            is Boolean -> JsonNodeFactory.instance.booleanNode(v)
            // Times go out as epoch seconds with the fraction kept, e.g. 1700000000.123456000.
            is Instant -> JsonNodeFactory.instance.numberNode(BigDecimal.valueOf(v.epochSecond).add(BigDecimal.valueOf(v.nano.toLong(), 9)))
            is Map<*, *> -> mapper.createObjectNode().apply { v.forEach { (k, e) -> set<JsonNode>(k.toString(), node(e)) } }
            is Iterable<*> -> mapper.createArrayNode().apply { v.forEach { add(node(it)) } }
            else -> JsonNodeFactory.instance.textNode(v.toString())
        }
    }
}

/** Runs the stand-in on the port given as first argument (0 or none picks a free one) until the process ends. */
fun main(args: Array<String>) {
    val standIn = DirectoryServiceStandIn(
        port = args.getOrNull(0)?.toInt() ?: 0,
        primaryRegion = args.getOrNull(1) ?: "us-east-1",
        accountId = args.getOrNull(2) ?: "999988887777",
    ).start()
    Runtime.getRuntime().addShutdownHook(Thread { standIn.stop() })
    println("directory service stand-in listening on ${standIn.endpointUrl}")
}
