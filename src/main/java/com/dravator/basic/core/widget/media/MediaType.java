package com.dravator.basic.core.widget.media;

/** What a player plays: an audio programme, a read-aloud article (voice) or a radio/TV stream. */
public enum MediaType {
    audio, voice, rftMedia
}
