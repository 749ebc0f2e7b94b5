package adapters;

import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

/** Style 2: images with their titles over them, unless the carousel shows the titles itself. */
public class Style2CarouselAdapter<T extends CarouselData> extends ImageCarouselAdapter<T> {

    public Style2CarouselAdapter(List<T> data) {
        this(data, true);
    }

    public Style2CarouselAdapter(List<T> data, boolean showTitle) {
        super(data);
        this.showTitle = showTitle;
    }
}
