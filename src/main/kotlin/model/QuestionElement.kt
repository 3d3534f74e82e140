package model

import modules.common.features.social.qa.models.QuestionBrief

/** A question as the profile's lists hold it. */
typealias QuestionElement = QuestionBrief
