package playback

import android.text.TextUtils
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Plays a radio/TV channel's program in a player: the channel's live stream while the program
 * is live, else the program's look-back (or play) URL.
 */
object PlaybackHelper {

    /** Sets the player up on the program's URL and, when autoStart is true, starts it. */
    @JvmOverloads
    fun playProgram(type: Int, isLive: Boolean, player: StandardGSYVideoPlayer?, channel: RTFLiveBean?,
                    program: EPGBean?, cache: Boolean, autoStart: Boolean = true) {
        if (player == null || channel == null) return
        val url = programUrl(isLive, channel, program)
        if (TextUtils.isEmpty(url)) return
        val title = if (isLive || program == null) channel.title else program.title
        player.setUp(url, cache, title)
        if (autoStart) player.startPlayLogic()
    }

    /** A live channel moved on to its next program: the title follows, playback goes on. */
    fun updateProgram(type: Int, isLive: Boolean, player: StandardGSYVideoPlayer?, channel: RTFLiveBean?,
                      program: EPGBean?, cache: Boolean) {
        if (isLive && player != null && program != null && player.isInPlayingState) {
            player.titleTextView?.text = program.title
        } else {
            playProgram(type, isLive, player, channel, program, cache)
        }
    }

    /** The user picked another program of the channel. */
    fun switchProgram(type: Int, isLive: Boolean, player: StandardGSYVideoPlayer?, channel: RTFLiveBean?,
                      program: EPGBean?, cache: Boolean) = playProgram(type, isLive, player, channel, program, cache)

    fun changeProgram(type: Int, isLive: Boolean, player: StandardGSYVideoPlayer?, channel: RTFLiveBean?,
                      program: EPGBean?, cache: Boolean) = playProgram(type, isLive, player, channel, program, cache)

    private fun programUrl(isLive: Boolean, channel: RTFLiveBean, program: EPGBean?): String? {
        if (isLive || program == null) return channel.url
        return if (!TextUtils.isEmpty(program.playBackUrl)) program.playBackUrl else program.playUrl
    }
}
