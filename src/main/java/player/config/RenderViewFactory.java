/*
 * Picks which video render view to create from the global render type, and stores it in the
 * inherited renderView field.
 */
package player.config;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.dravator.gsyplayer.CustomGSYTextureView;

import renderfactory.BaseRenderFactory;
import renderparams.RenderParams;
import videooptions.VideoOptions;

public class RenderViewFactory extends BaseRenderFactory {

    @Override
    public void createRenderView(Context context, ViewGroup parent, int textureViewShowType, VideoOptions videoOptions, MeasureHelper.MeasureFormVideoParamsListener measureFormVideoParamsListener, GSYVideoGLView.ShaderInterface shaderInterface, float[] effectMatrix, RenderParams renderParams, int gestureDetectorState) {
        // Type 1 gives a SurfaceView. Type 2 gives an OpenGL view that also takes the shader,
        // effect matrix and render params. Any other value, for example 0, falls through to the
        // custom texture view.
        if (GSYVideoType.getRenderType() == 1) {
            // Unlike the other two branches, the surface view is not given gestureDetectorState.
            renderView = GSYSurfaceView.addSurfaceView(context, parent, textureViewShowType, videoOptions, measureFormVideoParamsListener);
        } else if (GSYVideoType.getRenderType() == 2) {
            renderView = GSYVideoGLView.addGLView(context, parent, textureViewShowType, videoOptions, measureFormVideoParamsListener, shaderInterface, effectMatrix, renderParams, gestureDetectorState);
        } else {
            renderView = CustomGSYTextureView.addTextureView(context, parent, textureViewShowType, videoOptions, measureFormVideoParamsListener, gestureDetectorState);
        }
    }

}
