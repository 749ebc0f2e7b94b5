package adapters;

import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

/** Style 1: images with their titles; the numbers show in the indicator under the carousel. */
public class Style1CarouselAdapter<T extends CarouselData> extends ImageCarouselAdapter<T> {

    public Style1CarouselAdapter(List<T> data) {
        super(data);
    }
}
