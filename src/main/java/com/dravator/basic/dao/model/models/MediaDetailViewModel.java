package com.dravator.basic.dao.model.models;

import androidx.lifecycle.ViewModel;

/** The media detail screen's ViewModel; it holds nothing yet. */
public class MediaDetailViewModel extends ViewModel {
}
