/*
 * Drives DirectoryClient end to end against standIn, a local service started once for the class.
 * Each operation's effect is checked either through the client's own read calls or through
 * standIn.directoryState. Every test creates its own directory with newDir, so no test depends on
 * another's data. pem makes real certificates with the JDK keytool so that the registered
 * certificate's common name can be checked.
 */
package aws.sdk.kotlin.services.directoryservice

import aws.sdk.kotlin.services.directoryservice.model.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import standin.DirectoryServiceStandIn
import java.nio.file.Files
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class DirectoryClientJobsTest {
    private lateinit var standIn: DirectoryServiceStandIn
    private lateinit var client: DirectoryClient

    @BeforeAll
    fun start() {
        // Port 0 leaves the choice of port to standIn, so the client takes its address from
        // endpointUrl rather than from a fixed number.
        standIn = DirectoryServiceStandIn(port = 0).start()
        client = DirectoryClient { endpointUrl = standIn.endpointUrl }
    }

    @AfterAll
    fun stop() = standIn.stop()

    /**
     * Creates a small directory in vpc-1 across two subnets and returns its id; the !! throws if
     * the response carries no id. Only the name can be varied, which matters where a test checks
     * values built from it.
     */
    private suspend fun newDir(name: String = "corp.example.com"): String = client.createDirectory(CreateDirectoryRequest {
        this.name = name
        password = "Passw0rd!"
        size = DirectorySize.Small
        vpcSettings = DirectoryVpcSettings { vpcId = "vpc-1"; subnetIds = listOf("subnet-a", "subnet-b") }
    }).directoryId!!

    /**
     * Reads standIn's record of a directory, which the tests index by key. It shows effects that
     * no client read call returns, such as stored passwords.
     */
    private fun state(id: String) = standIn.directoryState(id)

    /** A self-signed PEM certificate whose subject is CN=[cn], made with the JDK's keytool. */
    private fun pem(cn: String): String {
        // Each call uses a fresh temporary directory, so the keystore never already holds the
        // alias.
        val dir = Files.createTempDirectory("cert")
        val keytool = System.getProperty("java.home") + "/bin/keytool"
        // These options are appended to every keytool run, so generation and export use the same
        // keystore, password and alias.
        val store = listOf("-keystore", dir.resolve("ks.p12").toString(), "-storepass", "changeit", "-alias", "k")
        fun run(vararg args: String): String {
            // Standard error is merged into the output so that a failure message shows keytool's
            // complaint. The output is read fully before waitFor so that a full pipe cannot stall
            // the process.
            val p = ProcessBuilder(listOf(keytool, *args) + store).redirectErrorStream(true).start()
            val out = p.inputStream.readAllBytes().decodeToString()
            // A non-zero exit code throws IllegalStateException with keytool's output as the
            // message.
            check(p.waitFor() == 0) { out }
            return out
        }
        // Generates an EC key on curve secp256r1 with a certificate valid for 3650 days and
        // subject CN=cn.
        run("-genkeypair", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=$cn", "-validity", "3650")
        // -rfc prints the certificate as PEM, and any text before the BEGIN marker is dropped. If
        // the marker is missing, indexOf gives -1 and substring throws.
        return run("-exportcert", "-rfc").let { it.substring(it.indexOf("-----BEGIN")) }
    }

    /**
     * Registers a new certificate with the given common name and type for a directory and returns
     * its id, throwing if the response has none.
     */
    private suspend fun registerCertificate(id: String, cn: String, certType: CertificateType): String =
        client.registerCertificate(RegisterCertificateRequest {
            directoryId = id
            certificateData = pem(cn)
            type = certType
        }).certificateId!!

    /**
     * createDirectory gives a SimpleAD directory. Every request field comes back unchanged from
     * describeDirectories, and the description carries two DNS addresses.
     */
    @Test
    fun `create a directory and read it back`() = runBlocking {
        val id = client.createDirectory(CreateDirectoryRequest {
            name = "sales.example.com"
            shortName = "SALES"
            password = "Passw0rd!"
            size = DirectorySize.Large
            description = "sales team"
            vpcSettings = DirectoryVpcSettings { vpcId = "vpc-9"; subnetIds = listOf("subnet-x", "subnet-y") }
        }).directoryId!!
        val d = client.describeDirectories(DescribeDirectoriesRequest { directoryIds = listOf(id) }).directoryDescriptions!!.single()
        assertEquals(id, d.directoryId)
        assertEquals("sales.example.com", d.name)
        assertEquals("SALES", d.shortName)
        assertEquals(DirectorySize.Large, d.size)
        assertEquals(DirectoryType.SimpleAD, d.type)
        assertEquals("sales team", d.description)
        assertEquals("vpc-9", d.vpcSettings?.vpcId)
        assertEquals(listOf("subnet-x", "subnet-y"), d.vpcSettings?.subnetIds)
        assertEquals(2, d.dnsIpAddrs?.size)
    }

    /**
     * connectDirectory gives an ADConnector whose DNS addresses are the customer's DNS IPs. No
     * shortName is sent, and the expected value is the name's first label upper-cased:
     * onprem.example.com gives ONPREM.
     */
    @Test
    fun `connect an existing directory`() = runBlocking {
        val id = client.connectDirectory(ConnectDirectoryRequest {
            name = "onprem.example.com"
            password = "Passw0rd!"
            size = DirectorySize.Small
            connectSettings = DirectoryConnectSettings {
                vpcId = "vpc-2"
                subnetIds = listOf("subnet-c", "subnet-d")
                customerDnsIps = listOf("10.0.0.10", "10.0.0.11")
                customerUserName = "admin"
            }
        }).directoryId!!
        val d = client.describeDirectories(DescribeDirectoriesRequest { directoryIds = listOf(id) }).directoryDescriptions!!.single()
        assertEquals(DirectoryType.ADConnector, d.type)
        assertEquals("ONPREM", d.shortName)
        assertEquals(listOf("10.0.0.10", "10.0.0.11"), d.dnsIpAddrs)
        assertEquals("admin", d.connectSettings?.customerUserName)
        assertEquals("vpc-2", d.connectSettings?.vpcId)
        assertEquals(listOf("subnet-c", "subnet-d"), d.connectSettings?.subnetIds)
    }

    @Test
    fun tags() = runBlocking {
        val id = newDir()
        client.addTagsToResource(AddTagsToResourceRequest {
            resourceId = id
            tags = listOf(Tag { key = "team"; value = "identity" }, Tag { key = "env"; value = "test" })
        })
        // Tags are compared as ordered key/value pairs, so listing must keep the order in which
        // they were added.
        suspend fun tags() = client.listTagsForResource(ListTagsForResourceRequest { resourceId = id }).tags!!.map { it.key to it.value }
        assertEquals(listOf("team" to "identity", "env" to "test"), tags())
        // Removal takes keys only, and the env tag stays.
        client.removeTagsFromResource(RemoveTagsFromResourceRequest { resourceId = id; tagKeys = listOf("team") })
        assertEquals(listOf("env" to "test"), tags())
    }

    @Test
    fun `IP routes`() = runBlocking {
        val id = newDir()
        // Routes are added through standIn rather than through the client, and the second route
        // has no description.
        standIn.addIpRoute(id, "10.1.0.0/16", "office")
        standIn.addIpRoute(id, "10.2.0.0/16")
        suspend fun routes() = client.listIpRoutes(ListIpRoutesRequest { directoryId = id }).ipRoutesInfo!!
        val listed = routes()
        // Routes come back in the order they were added, each with status Added.
        assertEquals(listOf("10.1.0.0/16", "10.2.0.0/16"), listed.map { it.cidrIp })
        assertEquals("office", listed[0].description)
        assertEquals(IpRouteStatusMsg.Added, listed[0].ipRouteStatusMsg)
        client.removeIpRoutes(RemoveIpRoutesRequest { directoryId = id; cidrIps = listOf("10.1.0.0/16") })
        assertEquals(listOf("10.2.0.0/16"), routes().map { it.cidrIp })
    }

    @Test
    fun `domain controllers`() = runBlocking {
        val id = newDir()
        // Asking for 3 controllers on a directory with subnets a and b places them in turn: a, b,
        // a.
        client.updateNumberOfDomainControllers(UpdateNumberOfDomainControllersRequest { directoryId = id; desiredNumber = 3 })
        val dcs = client.describeDomainControllers(DescribeDomainControllersRequest { directoryId = id }).domainControllers!!
        assertEquals(3, dcs.size)
        assertTrue(dcs.all { it.directoryId == id })
        assertEquals(listOf("subnet-a", "subnet-b", "subnet-a"), dcs.map { it.subnetId })
        // Three distinct ids show that no controller id is reused.
        assertEquals(3, dcs.map { it.domainControllerId }.toSet().size)
    }

    @Test
    fun sharing() = runBlocking {
        val id = newDir()
        // Shares the directory by handshake with one account and returns the shared directory id.
        // The notes name the account so that they can be checked for each share.
        suspend fun share(account: String) = client.shareDirectory(ShareDirectoryRequest {
            directoryId = id
            shareMethod = ShareMethod.Handshake
            shareNotes = "for $account"
            shareTarget = ShareTarget { this.id = account; type = TargetType.Account }
        }).sharedDirectoryId!!
        // Keys the owner's shares by account id; if one account had two shares, the later one in
        // the list would win.
        suspend fun shares() = client.describeSharedDirectories(DescribeSharedDirectoriesRequest { ownerDirectoryId = id })
            .sharedDirectories!!.associateBy { it.sharedAccountId }
        val rejected = share("111122223333")
        val unshared = share("444455556666")
        val pending = shares()
        assertEquals(rejected, pending["111122223333"]?.sharedDirectoryId)
        assertEquals(ShareStatus.PendingAcceptance, pending["111122223333"]?.shareStatus)
        assertEquals("for 111122223333", pending["111122223333"]?.shareNotes)
        assertEquals(ShareMethod.Handshake, pending["444455556666"]?.shareMethod)

        // Rejection names the shared directory id, while unsharing names the owner directory and
        // the target account. Each call returns the shared directory id it affected.
        assertEquals(rejected, client.rejectSharedDirectory(RejectSharedDirectoryRequest { sharedDirectoryId = rejected }).sharedDirectoryId)
        assertEquals(unshared, client.unshareDirectory(UnshareDirectoryRequest {
            directoryId = id
            unshareTarget = UnshareTarget { this.id = "444455556666"; type = TargetType.Account }
        }).sharedDirectoryId)
        // Neither share leaves the list afterwards: the rejected one reads Rejected and the
        // unshared one reads Deleted.
        val after = shares()
        assertEquals(ShareStatus.Rejected, after["111122223333"]?.shareStatus)
        assertEquals(ShareStatus.Deleted, after["444455556666"]?.shareStatus)
    }

    @Test
    fun trusts() = runBlocking {
        val id = newDir()
        val trustId = client.createTrust(CreateTrustRequest {
            directoryId = id
            remoteDomainName = "partner.example.org"
            trustPassword = "Trust-Passw0rd"
            trustDirection = TrustDirection.TwoWay
            conditionalForwarderIpAddrs = listOf("10.9.0.1")
        }).trustId!!
        // The trust is checked in standIn's record, where TwoWay is held as its wire text Two-Way.
        val trust = state(id)["Trusts"].single()
        assertEquals(trustId, trust["TrustId"].asText())
        assertEquals("Two-Way", trust["TrustDirection"].asText())
        // Creating the trust also records a conditional forwarder for the remote domain with the
        // given DNS addresses.
        assertEquals("10.9.0.1", state(id)["ConditionalForwarders"].single()["DnsIpAddrs"][0].asText())

        assertEquals(trustId, client.verifyTrust(VerifyTrustRequest { this.trustId = trustId }).trustId)
        // verifyTrust moves the trust's state to Verified.
        assertEquals("Verified", state(id)["Trusts"][0]["TrustState"].asText())

        // Forwarders are removed by remote domain name, leaving none.
        client.deleteConditionalForwarder(DeleteConditionalForwarderRequest { directoryId = id; remoteDomainName = "partner.example.org" })
        assertTrue(state(id)["ConditionalForwarders"].isEmpty)
    }

    @Test
    fun `certificates and smart-card authentication`() = runBlocking {
        val id = newDir()
        val certId = registerCertificate(id, "smartcard-ca", CertificateType.ClientCertAuth)
        val cert = client.listCertificates(ListCertificatesRequest { directoryId = id }).certificatesInfo!!.single()
        assertEquals(certId, cert.certificateId)
        // The common name comes from the CN that pem wrote into the subject, smartcard-ca.
        assertEquals("smartcard-ca", cert.commonName)
        assertEquals(CertificateType.ClientCertAuth, cert.type)

        suspend fun status() = client.describeClientAuthenticationSettings(DescribeClientAuthenticationSettingsRequest { directoryId = id })
            .clientAuthenticationSettingsInfo!!.single().status
        // Smart-card authentication starts disabled on a new directory and then follows each
        // enable and disable call.
        assertEquals(ClientAuthenticationStatus.Disabled, status())
        client.enableClientAuthentication(EnableClientAuthenticationRequest { directoryId = id; type = ClientAuthenticationType.SmartCard })
        assertEquals(ClientAuthenticationStatus.Enabled, status())
        client.disableClientAuthentication(DisableClientAuthenticationRequest { directoryId = id; type = ClientAuthenticationType.SmartCard })
        assertEquals(ClientAuthenticationStatus.Disabled, status())
    }

    @Test
    fun `secure LDAP`() = runBlocking {
        val id = newDir()
        // A client LDAPS certificate is registered first, and LDAPS stays off until enableLdaps is
        // called.
        registerCertificate(id, "ldaps.corp.example.com", CertificateType.ClientLdaps)
        assertFalse(state(id)["LdapsEnabled"].asBoolean())
        client.enableLdaps(EnableLdapsRequest { directoryId = id; type = LdapsType.Client })
        assertTrue(state(id)["LdapsEnabled"].asBoolean())
    }

    @Test
    fun regions() = runBlocking {
        val id = newDir()
        // The extra region is added through standIn, while us-east-1 is listed as primary without
        // being added.
        standIn.addRegion(id, "us-west-2")
        suspend fun regions() = client.describeRegions(DescribeRegionsRequest { directoryId = id }).regionsDescription!!
            .map { it.regionName to it.regionType }
        assertEquals(listOf("us-east-1" to RegionType.Primary, "us-west-2" to RegionType.Additional), regions())
        // removeRegion names only the directory, and the additional region is the one removed; the
        // primary stays.
        client.removeRegion(RemoveRegionRequest { directoryId = id })
        assertEquals(listOf("us-east-1" to RegionType.Primary), regions())
    }

    @Test
    fun `directory settings`() = runBlocking {
        val id = newDir()
        // The alias is echoed by createAlias and then reported by describeDirectories.
        val alias = client.createAlias(CreateAliasRequest { directoryId = id; this.alias = "corp-portal" })
        assertEquals(id to "corp-portal", alias.directoryId to alias.alias)
        val d = client.describeDirectories(DescribeDirectoriesRequest { directoryIds = listOf(id) }).directoryDescriptions!!.single()
        assertEquals("corp-portal", d.alias)

        // The user name and password given to disableSso are kept in the record as sent.
        client.disableSso(DisableSsoRequest { directoryId = id; userName = "sso-admin"; password = "Sso-Passw0rd" })
        assertEquals("sso-admin", state(id)["SsoUserName"].asText())
        assertEquals("Sso-Passw0rd", state(id)["SsoPassword"].asText())

        client.updateRadius(UpdateRadiusRequest {
            directoryId = id
            radiusSettings = RadiusSettings {
                radiusServers = listOf("10.5.0.1")
                radiusPort = 1812
                sharedSecret = "s3cret"
                authenticationProtocol = RadiusAuthenticationProtocol.MsChapv2
            }
        })
        // The record shows the nested RadiusSettings as written on the wire, with the port as a
        // number and MsChapv2 as MS-CHAPv2.
        val radius = state(id)["RadiusSettings"]
        assertEquals("10.5.0.1", radius["RadiusServers"][0].asText())
        assertEquals(1812, radius["RadiusPort"].asInt())
        assertEquals("s3cret", radius["SharedSecret"].asText())
        assertEquals("MS-CHAPv2", radius["AuthenticationProtocol"].asText())
    }

    @Test
    fun accounts() = runBlocking {
        // The directory name is set here because the computer's distinguished name is built from
        // it: acct.example.com gives DC=acct,DC=example,DC=com under CN=web01,CN=Computers.
        val id = newDir("acct.example.com")
        val computer = client.createComputer(CreateComputerRequest {
            directoryId = id
            computerName = "web01"
            password = "Comp-Passw0rd"
        }).computer!!
        assertEquals("web01", computer.computerName)
        val held = state(id)["Computers"].single()
        assertEquals(held["ComputerId"].asText(), computer.computerId)
        assertEquals("CN=web01,CN=Computers,DC=acct,DC=example,DC=com", held["ComputerAttributes"][0]["Value"].asText())

        // No user alice was created first, yet the reset password is still recorded under that
        // name.
        client.resetUserPassword(ResetUserPasswordRequest { directoryId = id; userName = "alice"; newPassword = "New-Passw0rd" })
        assertEquals("New-Passw0rd", state(id)["UserPasswords"]["alice"].asText())
    }

    @Test
    fun `notifications and logs`() = runBlocking {
        val id = newDir()
        client.registerEventTopic(RegisterEventTopicRequest { directoryId = id; topicName = "dir-events" })
        client.createLogSubscription(CreateLogSubscriptionRequest { directoryId = id; logGroupName = "/dir/logs" })
        // The topic list holds the one topic name, and the log group name is stored as given.
        assertEquals("dir-events", state(id)["EventTopics"].single().asText())
        assertEquals("/dir/logs", state(id)["LogGroupName"].asText())
    }

    @Test
    fun `snapshot limits and schema extensions`() = runBlocking {
        val id = newDir()
        // A new directory reports a manual snapshot limit of 5 with none taken, so the limit is
        // not reached.
        val limits = client.getSnapshotLimits(GetSnapshotLimitsRequest { directoryId = id }).snapshotLimits!!
        assertEquals(5, limits.manualSnapshotsLimit)
        assertEquals(0, limits.manualSnapshotsCurrentCount)
        assertEquals(false, limits.manualSnapshotsLimitReached)

        // The schema extension is added through standIn and read back through the client with its
        // id, directory and description.
        val extId = standIn.addSchemaExtension(id, "add employee attributes")
        val ext = client.listSchemaExtensions(ListSchemaExtensionsRequest { directoryId = id }).schemaExtensionsInfo!!.single()
        assertEquals(extId, ext.schemaExtensionId)
        assertEquals(id, ext.directoryId)
        assertEquals("add employee attributes", ext.description)
    }

    @Test
    fun `an unknown directory id gives the typed not-found exception`() = runBlocking {
        // The same missing id gives a different typed exception for each operation:
        // DirectoryDoesNotExistException here and EntityDoesNotExistException for listIpRoutes,
        // both with the same message.
        val regions = assertFailsWith<DirectoryDoesNotExistException> {
            client.describeRegions(DescribeRegionsRequest { directoryId = "d-unknown" })
        }
        assertEquals("directory d-unknown does not exist", regions.message)
        val routes = assertFailsWith<EntityDoesNotExistException> {
            client.listIpRoutes(ListIpRoutesRequest { directoryId = "d-unknown" })
        }
        assertEquals("directory d-unknown does not exist", routes.message)
    }
}
