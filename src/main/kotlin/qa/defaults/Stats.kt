package qa.defaults

import modules.common.features.social.qa.models.UserFentaTix

/** The statistics of a user with no answers yet: all zero. */
fun defaultStat(): UserFentaTix = UserFentaTix("", 0, 0, 0, 0, 0, 0.0, 0.0)
