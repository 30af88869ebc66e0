/*
 * Whenever a() is called, hands the element of imageViewer.D at the viewer's real position, with
 * the viewer's context, to a SaveImageTask run on a newly created single-thread executor.
 */
package app.popup;

import android.content.Context;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPermission;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.SaveImageTask;

public final class ImageSaveClickListener implements XPermission.a_2
{
    public final ImageViewerPopupView imageViewer;

    public ImageSaveClickListener(ImageViewerPopupView view)
    {
        imageViewer = view;
    }

    @Override
    public void a()
    {
        Context context  = imageViewer.getContext();
        Object  tmpModel = imageViewer.D.get(imageViewer.getRealPosition());
        ExecutorService executors = Executors.newSingleThreadExecutor();
        executors.execute(new SaveImageTask(context, tmpModel));
    }
}
