package net.dravator.jssdk

/**
 * Base of the voice results that the JS bridge hands back to a web page.
 */
open class JsVoice
