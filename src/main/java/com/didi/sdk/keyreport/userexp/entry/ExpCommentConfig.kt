package com.didi.sdk.keyreport.userexp.entry

/** The server's experience-comment config (ExpCommentService.fetchConfig). */
class ExpCommentConfig
