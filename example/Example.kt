// Runs the client against the directory service stand-in on a free loopback port.
package example

import aws.sdk.kotlin.services.directoryservice.DirectoryClient
import aws.sdk.kotlin.services.directoryservice.model.AddTagsToResourceRequest
import aws.sdk.kotlin.services.directoryservice.model.CreateDirectoryRequest
import aws.sdk.kotlin.services.directoryservice.model.DescribeDirectoriesRequest
import aws.sdk.kotlin.services.directoryservice.model.DirectorySize
import aws.sdk.kotlin.services.directoryservice.model.DirectoryVpcSettings
import aws.sdk.kotlin.services.directoryservice.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.directoryservice.model.Tag
import kotlinx.coroutines.runBlocking
import standin.DirectoryServiceStandIn

/**
 * runBlocking lets the suspend client calls run from main. Each call finishes before the next
 * starts, so the directoryId returned by createDirectory is ready for the tag, list and describe
 * calls that follow.
 */
fun main() = runBlocking {
    val standIn = DirectoryServiceStandIn(port = 0).start()
    try {
        // The invoke builder applies this block to a new Config. endpointUrl is lateinit and is
        // read on every call, so it must be set here or the first call fails with
        // UninitializedPropertyAccessException. Taking it from standIn means the port chosen at
        // start never has to be written into the code.
        val client = DirectoryClient { endpointUrl = standIn.endpointUrl }

        // Every field is optional in the request model. Those set here are sent as JSON, including
        // the nested VPC settings with two subnet ids, so the describe output further down can
        // show them back.
        val created = client.createDirectory(CreateDirectoryRequest {
            name = "corp.example.com"
            shortName = "CORP"
            password = "Example-Passw0rd"
            size = DirectorySize.Small
            description = "Example directory"
            vpcSettings = DirectoryVpcSettings {
                vpcId = "vpc-0example"
                subnetIds = listOf("subnet-0a", "subnet-0b")
            }
        })
        // The response field is nullable. The `!!` throws NullPointerException if the reply
        // carries no id, and the finally block still stops the server.
        val directoryId = created.directoryId!!
        println("Created directory $directoryId")

        client.addTagsToResource(AddTagsToResourceRequest {
            resourceId = directoryId
            tags = listOf(Tag { key = "team"; value = "identity" }, Tag { key = "env"; value = "test" })
        })
        // orEmpty turns a missing tag list into an empty one. Then joinToString prints just "Tags:
        // " instead of failing. With the two tags above it prints "team=identity, env=test",
        // unless the server returns them in another order.
        val tags = client.listTagsForResource(ListTagsForResourceRequest { resourceId = directoryId }).tags.orEmpty()
        println("Tags: " + tags.joinToString { "${it.key}=${it.value}" })

        // Filtering by the one new id means the loop prints only this directory. orEmpty below
        // covers a reply with no descriptions.
        val described = client.describeDirectories(DescribeDirectoriesRequest { directoryIds = listOf(directoryId) })
        for (d in described.directoryDescriptions.orEmpty()) {
            println(
                "Directory ${d.directoryId}: name=${d.name}, shortName=${d.shortName}, type=${d.type}, " +
                    "size=${d.size}, stage=${d.stage}, description=${d.description}, " +
                    "vpc=${d.vpcSettings?.vpcId} ${d.vpcSettings?.subnetIds}, dnsIpAddrs=${d.dnsIpAddrs}",
            )
        }
    } finally {
        // This runs whether the calls succeed or throw, so the server started above is always
        // stopped before main returns.
        standIn.stop()
    }
}
