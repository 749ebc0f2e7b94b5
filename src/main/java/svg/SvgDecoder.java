/*
 * Turns a raw stream into a parsed SVG document for Glide's decode step. The transcoder in this
 * package later renders that document to a drawable.
 */
package svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/** Decodes an SVG document from a stream for Glide. */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    /**
     * Returns yes for every stream without reading any of its bytes. Wherever this decoder is
     * registered, it is tried on any input.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            // The requested width and height are ignored, so the document keeps its own size. A
            // parse error is rethrown as an IOException, the only checked exception decode
            // declares.
            return new SimpleResource<>(SVG.getFromInputStream(source));
        } catch (SVGParseException e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
