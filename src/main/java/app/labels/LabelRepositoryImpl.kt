/*
 * Wraps a LabelRepository so that label pages, label trees and parent labels can still be returned
 * offline. Each successful fetch is serialized to JSON and stored in preferences under an
 * "offline_" key. A later failure that is a NetworkErrorResult reads that JSON back and returns it
 * as a success. Any other error, a missing entry or an empty string returns the original error
 * instead. The preferences store is looked up through KoinLocator on every call.
 */
package app.labels

import auth.AuthToken
import data.Page
import errors.ErrorMapper
import errors.ApiError
import cache.CacheKeys
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import modules.common.features.labels.models.LabelBrief
import cache.EmptyState
import cache.FoundState
import results.Result
import results.ResultFactory
import app.display.KoinLocator
import strings.StringUtils
import utils.Node
import utils.NodeData
import prefs.PrefsRepository

class LabelRepositoryImpl(private val labelRepository: LabelRepository) : LabelService {
  override suspend fun getLabel(
          labelName: String,
          authToken: AuthToken
  ): Result<Page<LabelBrief>> {
    val result = labelRepository.fetchLabelPage(labelName, authToken)
    // The token value is part of the key, so each label and token pair has its own cached page.
    // For example, label "news" with token value "t1" gives "label_news_t1", which is stored under
    // "offline_label_news_t1".
    val key = "label_" + labelName + "_" + authToken.value()
    val prefs: PrefsRepository = KoinLocator().service
    return when (result) {
      is Result.Success -> {
        // Every success overwrites the previous cached copy, so the fallback always holds the
        // latest page fetched for this key.
        prefs.putValue<String>(
                key = CacheKeys.key("offline_" + key),
                value = Json.encodeToString(data.Page.serializer(LabelBrief.serializer()), result.value)
        )
        ResultFactory.success(result.value)
      }
      is Result.Failure -> {
        val error = result.value
        // Without a network connection, fall back to the cached copy
        if (error is ApiError.ApiResultErrors.NetworkErrorResult) {
          // This must use the same "offline_" prefix and key as the write above; otherwise the
          // fallback would always find EmptyState.
          val value = prefs.getValueBlocking<String>(key = CacheKeys.key(value ="offline_$key"))
          when (value) {
            is EmptyState -> ResultFactory.failure(error)
            is FoundState -> {
              val json = value.value
              // A stored empty string is treated the same as a missing entry, so the network error
              // is returned.
              if (StringUtils.isEmpty(json)) {
                ResultFactory.failure(error)
              }else{
                // Decoding uses the same serializer as encoding. If the shape of Page or
                // LabelBrief changes, older cached JSON may fail to decode, and the exception from
                // decodeFromString is not caught here.
                ResultFactory.success(Json.decodeFromString(data.Page.serializer(LabelBrief.serializer()), json))
              }
            }
          }
        } else ResultFactory.failure(error)
      }
    }
  }

  override suspend fun getLabelTree(labelName: String):
          Result<List<Node<utils.NodeData>>> {
    // Only the data list is cached; a Failure passes through unchanged so that its error can be
    // checked below.
    val result = when (val r = labelRepository.fetchSortedNodes(labelName)) {
      is Result.Success -> Result.Success(r.value.data)
      is Result.Failure -> r
    }
    // Unlike getLabel, this key leaves out the token, so every token shares one cached tree per
    // label.
    val key = "label_tree_$labelName"
    val prefs: PrefsRepository = KoinLocator().service
    return when (result) {
      is Result.Success -> {
        prefs.putValue<String>(
                key = CacheKeys.key("offline_" + key),
                value = Json.encodeToString(ListSerializer(Node.serializer(NodeData.serializer())), result.value)
        )
        ResultFactory.success(result.value)
      }
      is Result.Failure -> {
        val error = result.value
        // Without a network connection, fall back to the cached copy
        if (error is ApiError.ApiResultErrors.NetworkErrorResult) {
          val value = prefs.getValueBlocking<String>(key = CacheKeys.key(value ="offline_$key"))
          when (value) {
            is EmptyState -> ResultFactory.failure(error)
            is FoundState -> {
              val json = value.value
              if (StringUtils.isEmpty(json)) {
                ResultFactory.failure(error)
              }else{
                ResultFactory
                        .success(Json.decodeFromString(ListSerializer(Node.serializer(NodeData.serializer())), json))
              }
            }
          }
        } else ResultFactory.failure(error)
      }
    }
  }

  override suspend fun fetchLabel(labelName: String): Result<LabelBrief> {
    // Errors are converted with ErrorMapper, and there is no cache fallback here.
    return when (val r = labelRepository.fetchLabel(labelName)) {
      is Result.Success -> Result.Success(r.value.data)
      is Result.Failure -> Result.Failure(ErrorMapper.map(r.value))
    }
  }

  /**
   * This only unwraps data through map; nothing is cached.
   */
  override suspend fun createLabel(name: String): Result<LabelBrief> =
    labelRepository.createLabel(name).map { it.data }

  override suspend fun getParentLabel(labelName: String): Result<LabelBrief> {
    val result = when (val r = labelRepository.fetchLabelDetail(labelName)) {
      is Result.Success -> Result.Success(r.value.data)
      is Result.Failure -> r
    }
    // For example, label "news" is stored under "offline_label_parent_news".
    val key = "label_parent_$labelName"
    val prefs: PrefsRepository = KoinLocator().service
    return when (result) {
      is Result.Success -> {
        prefs.putValue<String>(
                key = CacheKeys.key("offline_" + key),
                value = Json.encodeToString(LabelBrief.serializer(), result.value)
        )
        ResultFactory.success(result.value)
      }
      is Result.Failure -> {
        val error = result.value
        // Without a network connection, fall back to the cached copy
        if (error is ApiError.ApiResultErrors.NetworkErrorResult) {
          val value = prefs.getValueBlocking<String>(key = CacheKeys.key(value ="offline_$key"))
          when (value) {
            is EmptyState -> ResultFactory.failure(error)
            is FoundState -> {
              val json = value.value
              if (StringUtils.isEmpty(json)) {
                ResultFactory.failure(error)
              }else{
                ResultFactory.success(Json.decodeFromString(LabelBrief.serializer(), json))
              }
            }
          }
        } else ResultFactory.failure(error)
      }
    }
  }

}
