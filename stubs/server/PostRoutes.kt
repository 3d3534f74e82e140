// Backend stand-in: posts and their briefs under a parent, new posts and comments, reactions counted per type, and the articles (titled posts) of a post type, of one label when asked.
package stubs.server

import data.Page
import data.Sort
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import modules.common.features.auth.models.OidcUser
import modules.common.features.social.articles.models.ArticleBrief
import modules.common.features.social.posts.models.Post
import modules.common.features.social.posts.models.PostBrief
import modules.common.features.social.posts.models.PostReq
import modules.common.features.social.posts.models.PostType
import modules.common.features.social.posts.models.Reaction
import modules.common.features.social.posts.models.ReactionCount
import modules.common.features.social.posts.models.ReactionReq
import modules.common.features.social.posts.models.ReactionStats
import modules.common.features.social.posts.models.ReactionType
import modules.common.models.ResponseData

internal class StoredPost(
    val id: Long,
    val type: PostType,
    val content: String,
    val parentId: Long?,
    val isPublic: Boolean,
    val authorId: String,
    val authorName: String,
    val title: String?,
    val createdAt: Instant,
    val labelId: Long? = null,
) {
    /** The reaction of each user who reacted, by user id. */
    val reactions = ConcurrentHashMap<String, ReactionType>()
}

/** The posts, shared with the questions: each question is discussed under a post of its own, made when first asked for. */
class PostStore(seed: Seed) {
    private val posts = ConcurrentHashMap<Long, StoredPost>()
    private val nextId = AtomicLong((seed.posts.maxOfOrNull { it.id } ?: 0L) + 1)
    // question id -> the id of its post
    private val questionPosts = ConcurrentHashMap<Long, Long>()

    init {
        val start = Clock.System.now()
        seed.posts.forEach {
            posts[it.id] = StoredPost(it.id, it.type, it.content, it.parent, true, it.author, it.author, it.title, start,
                seed.labels.firstOrNull { label -> label.code == it.label }?.id)
        }
    }

    internal val all: Map<Long, StoredPost> get() = posts

    internal fun add(type: PostType, content: String, parentId: Long?, isPublic: Boolean, authorId: String, authorName: String, title: String?) =
        StoredPost(nextId.getAndIncrement(), type, content, parentId, isPublic, authorId, authorName, title, Clock.System.now())
            .also { posts[it.id] = it }

    /** The post question [questionId] ([title]) is discussed under, as [userId] sees it. */
    fun ofQuestion(questionId: Long, title: String, userId: String?): Post {
        val id = questionPosts.computeIfAbsent(questionId) { add(PostType.POLL, title, null, true, "system", "Exam Prep Team", null).id }
        return toPost(posts.getValue(id), userId)
    }

    private fun depth(post: StoredPost): Long = post.parentId?.let { posts[it] }?.let { depth(it) + 1 } ?: 0L

    internal fun toPost(post: StoredPost, userId: String?) = Post(
        id = post.id, content = post.content, depth = depth(post), isPublic = post.isPublic, parentId = post.parentId,
        postedById = post.authorId, postedByName = post.authorName, postedByPhoto = null, postedByUsername = post.authorId,
        selfReactionType = userId?.let { post.reactions[it] },
        reactionStats = ReactionStats(
            post.reactions.values.groupingBy { it }.eachCount().map { (type, count) -> ReactionCount(type, count.toLong()) },
            posts.values.count { it.parentId == post.id }.toLong(),
        ),
        createdAt = post.createdAt,
    )
}

fun Route.postRoutes(store: PostStore) {
    val posts = store.all

    fun toPost(post: StoredPost, user: OidcUser?) = store.toPost(post, user?.id)

    fun toBrief(post: StoredPost, fullContent: Boolean) = PostBrief(
        id = post.id, createdAt = post.createdAt, type = post.type, parentId = post.parentId, public = post.isPublic,
        content = if (fullContent || post.content.length <= 120) post.content else post.content.take(120) + "…",
        postedBy = post.authorName,
    )

    /** The page the call asks for (page, size, order) of the posts under parent_id (none: the top-level ones) of a type. */
    fun <T> ApplicationCall.page(map: (StoredPost) -> T): ResponseData<Page<T>> {
        val q = request.queryParameters
        val page = q["page"]?.toLongOrNull() ?: 0L
        val size = q["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val type = q["type"]?.let { PostType.valueOf(it) }
        val matching = posts.values
            .filter { it.parentId == q["parent_id"]?.toLongOrNull() && (type == null || it.type == type) }
            .sortedBy { it.id }
            .let { if (q["order"] == "DESC") it.reversed() else it }
        val content = matching.drop((page * size).toInt()).take(size).map(map)
        val totalPages = (matching.size + size - 1) / size
        return ResponseData(
            Page(
                content, matching.size.toLong(), page >= totalPages - 1, totalPages,
                Sort(sorted = true, unsorted = false, empty = false),
                content.size.toLong(), page == 0L, size, page, content.isEmpty(),
            ),
        )
    }

    /** The user of the call's bearer token, if it carries one (reading needs no sign-in). */
    fun ApplicationCall.optionalUser(): OidcUser? =
        request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
            ?.let { application.attributes[TokensKey].userOf(it) }

    get("/posts") {
        val user = call.optionalUser()
        call.respond(call.page { toPost(it, user) })
    }

    get("/posts/briefs") {
        val fullContent = call.request.queryParameters["full_content"] == "true"
        call.respond(call.page { toBrief(it, fullContent) })
    }

    post("/posts") {
        val user = call.signedInUser() ?: return@post
        val req = call.receive<PostReq>()
        if (req.content.isBlank()) return@post call.respondError(HttpStatusCode.BadRequest, "A post needs some text")
        if (req.parentId != null && !posts.containsKey(req.parentId)) {
            return@post call.respondError(HttpStatusCode.NotFound, "Post ${req.parentId} not found")
        }
        val post = store.add(req.type, req.content, req.parentId, req.isPublic, user.id, user.name ?: user.id, null)
        call.respond(toPost(post, user))
    }

    post("/posts/{id}/reactions") {
        val user = call.signedInUser() ?: return@post
        val post = posts[call.parameters["id"]?.toLongOrNull()]
            ?: return@post call.respondError(HttpStatusCode.NotFound, "Post ${call.parameters["id"]} not found")
        val req = call.receive<ReactionReq>()
        post.reactions[user.id] = req.reaction
        call.respond(Reaction(req.reaction))
    }

    get("/articles") {
        val type = call.request.queryParameters["type"]?.let { PostType.valueOf(it) }
        val labelId = call.request.queryParameters["label_id"]?.toLong()
        val articles = posts.values.filter { it.title != null && (type == null || it.type == type) && (labelId == null || it.labelId == labelId) }.sortedBy { it.id }
            .map {
                ArticleBrief(
                    id = it.id, createdAt = it.createdAt, createdBy = it.authorName, title = it.title!!,
                    slug = it.title.lowercase().replace(Regex("[^a-z0-9]+"), "-"), content = toBrief(it, true),
                    featuredImage = null, publishedAt = it.createdAt, published = true, viewCount = 0L,
                )
            }
        call.respond(
            ResponseData(
                Page(
                    articles, articles.size.toLong(), true, 1, Sort(sorted = true, unsorted = false, empty = false),
                    articles.size.toLong(), true, articles.size, 0L, articles.isEmpty(),
                ),
            ),
        )
    }
}
