package app.labels

import auth.AuthToken
import data.Page
import modules.common.features.labels.models.LabelBrief
import results.Result
import utils.Node
import utils.NodeData

/** Labels for the view models, with the offline copies served when the network fails. */
interface LabelService {
    suspend fun getLabel(labelName: String, authToken: AuthToken): Result<Page<LabelBrief>>
    suspend fun getLabelTree(labelName: String): Result<List<Node<NodeData>>>
    suspend fun fetchLabel(labelName: String): Result<LabelBrief>
    suspend fun getParentLabel(labelName: String): Result<LabelBrief>
    suspend fun createLabel(name: String): Result<LabelBrief>
}
