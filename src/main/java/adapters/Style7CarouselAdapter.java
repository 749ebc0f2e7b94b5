package adapters;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

/** Style 7: rounded images with the title under each one. */
public class Style7CarouselAdapter<T extends CarouselData> extends ImageCarouselAdapter<T> {

    public Style7CarouselAdapter(List<T> data) {
        super(R.layout.layout_carousel_style7, data);
        itemStyle = 1;
    }
}
