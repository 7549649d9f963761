/*
 * Five string fields, each empty by default when not supplied.
 */
package com.pelrotor.android

data class Link(
    val instanceId: String = "",
    val validationUrl: String = "",
    val imageStorage: String = "",
    val htmlStorage: String = "",
    val metaData: String = ""
)
