package app.labels

import auth.AuthToken
import data.Page
import errors.ApiResultWrapper
import modules.common.features.labels.models.LabelBrief
import modules.common.models.ResponseData
import utils.Node
import utils.NodeData

/** The label API: a label's page of sub-labels, its sorted tree, the label and its detail; a new label. */
interface LabelRepository {
    suspend fun fetchLabelPage(labelId: String, authToken: AuthToken): ApiResultWrapper<Page<LabelBrief>>
    suspend fun fetchSortedNodes(labelId: String): ApiResultWrapper<ResponseData<List<Node<NodeData>>>>
    suspend fun fetchLabel(labelId: String): ApiResultWrapper<ResponseData<LabelBrief>>
    suspend fun fetchLabelDetail(labelId: String): ApiResultWrapper<ResponseData<LabelBrief>>
    suspend fun createLabel(name: String): ApiResultWrapper<ResponseData<LabelBrief>>
}
