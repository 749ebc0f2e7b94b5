package net.dravator.topics.base

import androidx.lifecycle.MutableLiveData

/** A screen state that is posted from requests and observed by the screen. */
class UiState<T> : MutableLiveData<T>()
