// Backend stand-in: the label endpoints (a label's page of sub-labels, its sorted tree, the label, its detail, a new label).
package stubs.server

import data.Page
import data.Sort
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import modules.common.features.labels.models.LabelBrief
import modules.common.models.ResponseData
import utils.Node
import utils.NodeData

fun Route.labelRoutes(seed: Seed) {
    // Labels users create are added to both maps.
    val byCode = seed.labels.associateBy { it.code }.toMutableMap()
    val children = seed.labels.groupBy { it.parent }.mapValues { it.value.toMutableList() }.toMutableMap()

    fun pathOf(label: SeedLabel): List<SeedLabel> =
        label.parent?.let { byCode[it] }?.let { pathOf(it) + label } ?: listOf(label)

    fun descendants(label: SeedLabel): Int = children[label.code].orEmpty().sumOf { 1 + descendants(it) }

    fun brief(label: SeedLabel): LabelBrief {
        val path = pathOf(label)
        return LabelBrief(
            id = label.id, name = label.name, code = label.code, flagship = label.parent == null,
            description = label.description, icon = null, image = null, color = label.color,
            weight = descendants(label), serial = label.serial, uiHeight = path.size,
            path = path.dropLast(1).joinToString("/", prefix = "/") { it.code }.takeIf { path.size > 1 },
            absolutePath = path.joinToString("/", prefix = "/") { it.code }, rootId = path.first().id,
        )
    }

    fun node(label: SeedLabel, sorted: Boolean): Node<NodeData> {
        val subs = children[label.code].orEmpty().let { if (sorted) it.sortedBy(SeedLabel::serial) else it }
        return Node(
            label.id,
            NodeData(label.code, label.name, label.description, attributes = mapOf("bg_color" to label.color)),
            subs.map { node(it, sorted) },
        )
    }

    // A label is found by its code, or by its name (the app asks for the generated-exams label by its title).
    suspend fun ApplicationCall.label(): SeedLabel? =
        byCode[parameters["code"]] ?: byCode.values.firstOrNull { it.name.equals(parameters["code"]?.trim(), true) } ?: null.also { respondError(HttpStatusCode.NotFound, "Label ${parameters["code"]} not found") }

    get("/labels/{code}/children") {
        val parent = call.label() ?: return@get
        val q = call.request.queryParameters
        val page = q["page"]?.toLongOrNull() ?: 0L
        val size = q["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val text = q["query"]?.lowercase()
        val matching = children[parent.code].orEmpty()
            .filter { text == null || text in it.name.lowercase() || text in it.code.lowercase() }
            .sortedBy { if (q["sort"] == "SERIAL") it.serial.toLong() else it.id }
            .let { if (q["order"] == "DESC") it.reversed() else it }
        val content = matching.drop((page * size).toInt()).take(size).map(::brief)
        val totalPages = (matching.size + size - 1) / size
        call.respond(
            Page(
                content, matching.size.toLong(), page >= totalPages - 1, totalPages,
                Sort(sorted = q["sort"] != null, unsorted = q["sort"] == null, empty = q["sort"] == null),
                content.size.toLong(), page == 0L, size, page, content.isEmpty(),
            ),
        )
    }

    // A signed-in user's new top-level label named by the query's name.
    post("/labels") {
        call.signedInUser() ?: return@post
        val name = call.request.queryParameters["name"]?.trim()
        if (name.isNullOrEmpty()) return@post call.respondError(HttpStatusCode.BadRequest, "A label needs a name")
        val label = synchronized(byCode) {
            val id = byCode.values.maxOf { it.id } + 1
            SeedLabel(id, "LABEL-$id", name, serial = children[null].orEmpty().size + 1).also {
                byCode[it.code] = it
                children.getOrPut(null) { mutableListOf() }.add(it)
            }
        }
        call.respond(HttpStatusCode.Created, ResponseData(brief(label)))
    }

    get("/labels/{code}/tree") {
        val root = call.label() ?: return@get
        val sorted = call.request.queryParameters["sorted"] == "true"
        call.respond(ResponseData(node(root, sorted).children))
    }

    get("/labels/{code}") {
        call.respond(ResponseData(brief(call.label() ?: return@get)))
    }

    get("/labels/{code}/detail") {
        call.respond(ResponseData(brief(call.label() ?: return@get)))
    }
}
