package adapters;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

/** Style 100: inset, rounded 16:9 cards with their titles, on a transparent header. */
public class Style100CarouselAdapter<T extends CarouselData> extends ImageCarouselAdapter<T> {

    public Style100CarouselAdapter(List<T> data) {
        super(R.layout.layout_carousel_corner_16_9, data);
        itemStyle = 1;
    }
}
