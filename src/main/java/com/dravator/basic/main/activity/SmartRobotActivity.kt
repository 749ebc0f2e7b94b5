/*
 * Hosts a web page for the robot chat and lets the user send it text, either typed or spoken.
 * onCreate adds the page fragment, wires the input field and the voice button, and builds the
 * voice dialog, whose recognizer comes from the nested provider class. Recognized speech is placed
 * in the input field. Pressing send on the keyboard wraps the field's text in a JSON message,
 * evaluates it as JavaScript in the current web fragment, and then clears the field.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.utils.SpeechTokenLoader
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivitySmartRobotBinding
import com.dravator.basic.main.fragment.UrlFragment
import speech.RecognizerBuilder
import speech.Recognizer
import voice.VoiceSearchDialog
import app.voice.RecognizerFactory
import click.guard.DensityUtils
import token.CachedTokenProvider
import token.TokenResultCallback
import advert.EditionChecks
import org.json.JSONObject

@Route(path = "/main/SmartRobotActivity")
class SmartRobotActivity : BaseViewBindingActivity<ActivitySmartRobotBinding>() {

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The page is added only while no fragment is current, so an existing current fragment is
        // kept rather than having another one added on top of it.
        if (currentFragment == null) {
            // When EditionChecks.isFeatureDisabled() returns true, the page path gets an extra
            // debug=true query parameter appended to its existing ones.
            addFragment(R.id.fl_container,
                UrlFragment.newInstance(
                    WebBean(
                        4,
                        "智能机器人", "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0" +
                                if (EditionChecks.isFeatureDisabled()) "&debug=true" else ""
                    )
                ), UrlFragment::class.simpleName
            )
        }

        // onVoiceClick reads the lateinit voiceSearchDialog, so setupSearchBoard must have run
        // before the voice button can be tapped; both calls finish here before any user input
        // arrives.
        setupListeners()
        setupSearchBoard()
    }

    private fun setupListeners() {
        viewBinding.inputEdt.setOnEditorActionListener { view: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            handleEditorAction(view, actionId, keyEvent)
        }
        viewBinding.voiceIv.setOnClickListener { this.onVoiceClick(it) }
    }

    /**
     * Only the send action calls sendTextToWeb, and it returns false. Every other action id
     * returns true, which tells the TextView the action was handled.
     */
    private fun handleEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendTextToWeb()
            return false
        } else {
            return true
        }
    }

    /**
     * Hides the keyboard first, then posts the dialog to show 200 ms later on the tapped view's
     * message queue.
     */
    private fun onVoiceClick(view: View) {
        DensityUtils.hideSoftKeyboard(this, viewBinding.inputEdt)
        view.postDelayed({ this.showSearchBoard() }, 200)
    }

    private fun showSearchBoard() {
        voiceSearchDialog.show()
    }

    private lateinit var voiceSearchDialog: VoiceSearchDialog
    private lateinit var recognizerProvider: RecognizerFactory

    private fun setupSearchBoard() {
        voiceSearchDialog = VoiceSearchDialog(this)
        voiceSearchDialog.setOnResultListener { this.applyRecognizedText(it) }
        recognizerProvider = VoiceRecognizerProvider()
        voiceSearchDialog.setRecognizerFactory(recognizerProvider)
    }

    /**
     * Replaces the input with the recognized text and moves the cursor to its end (position 5 for
     * "hello"). It then reopens the keyboard after 200 ms so the text can be edited or sent.
     */
    private fun applyRecognizedText(result: String) {
        viewBinding.inputEdt.setText(result)
        viewBinding.inputEdt.setSelection(result.length)
        viewBinding.inputEdt.postDelayed({ this.showKeyboard() }, 200)
    }

    private fun showKeyboard() {
        DensityUtils.showSoftKeyboard(this, viewBinding.inputEdt)
    }

    /**
     * For the input hi, the script has the form
     * javascript:window.xhWebJSBridge.nativeCallJS({"actionName":"sendMessage","callbackActionName":"sendMessage","parameters":{"content":"hi"}}).
     * An empty field still sends a message with empty content, and the field is cleared only after
     * evaluateJavascript has been called.
     */
    private fun sendTextToWeb() {
        val paramsJson = JSONObject()
        paramsJson.put("content", viewBinding.inputEdt.text.toString())

        val jsonObject = JSONObject()
        jsonObject.put("actionName", "sendMessage")
        jsonObject.put("callbackActionName", "sendMessage")
        jsonObject.put("parameters", paramsJson)

        val jsType = "javascript:window.%s.nativeCallJS(%s)"
        val result =
            String.format(jsType, "xhWebJSBridge", jsonObject)
        (currentFragment as BaseWebViewFragment).evaluateJavascript(result)
        viewBinding.inputEdt.setText("")
    }

    /**
     * Gives the voice dialog its recognizer, and each call builds a new one. Punctuation and text
     * normalization are on, intermediate results and voice detection are off, and the start and
     * end silence limits are 3000 and 600. Its CachedTokenProvider gets tokens through logResult.
     */
    internal class VoiceRecognizerProvider : RecognizerFactory {

        override fun createRecognizer(activity: Activity): Recognizer {
            return RecognizerBuilder.newBuilder(activity)
                .setTokenProvider(CachedTokenProvider(activity) { obj -> logResult(obj) })
                .setPunctuationEnabled(true)
                .setIntermediateResultEnabled(false)
                .setTextNormalizationEnabled(true)
                .setVoiceDetectionEnabled(false)
                .setMaxStartSilence(3000)
                .setMaxEndSilence(600)
                .build()
        }

        companion object {

            /**
             * Forwards the token callback to SpeechTokenLoader.loadToken; this is the function
             * handed to CachedTokenProvider in createRecognizer.
             */
            fun logResult(result: TokenResultCallback<*>?) {
                SpeechTokenLoader.loadToken(result)
            }
        }
    }
}
