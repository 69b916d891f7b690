/*
 * Holds the parsed data of an animation: layers indexed by id, image assets, fonts and glyphs,
 * markers, frame range and rate, plus the warnings gathered while loading. The public fields must
 * be filled before any method runs, since each method reads them directly. layerModelForId reads
 * layerMap, getMarker scans markers, and the duration methods derive from startFrame, endFrame and
 * frameRate. Warnings are both logged and kept in a set, so a repeated text is stored once.
 */
package app.ui.animation;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();

  public Map<String, List<Layer>> c;
  public Map<String, LottieImageAsset> images;
  public float frameRate;
  public Rect j;
  public float startFrame;
  public float endFrame;

  public List<Layer> layers;

  public List<Marker> markers;
  public SparseArrayCompat<FontCharacter> characters;
  public LongSparseArray<Layer> layerMap;
  public Map<String, Font> fonts;

  public boolean n;

  public int o = 0;

  /**
   * Returns null when no layer has this id; layerMap must already be set.
   */
  public Layer layerModelForId(long id) {
    return layerMap.get(id, null);
  }

  /**
   * Scans in list order, so the first matching marker wins, and returns null when none match;
   * markers must not be null.
   */
  public Marker getMarker(String markerName) {
    int markersCount = markers.size();
    for (int i = 0; i < markersCount; i++) {
      Marker marker = markers.get(i);
      // A name may also match when it carries a trailing carriage return
      if (marker.matchesName(markerName)) {
        return marker;
      }
    }
    return null;
  }

  public float getDurationFrames() {
    // For example, startFrame = 0 and endFrame = 60 give a span of 60.
    return endFrame - startFrame;
  }

  public float getDuration() {
    // Gives milliseconds, truncated by the long cast. For example, 60 frames at frameRate = 30 give
    // 2000.
    return (long) ((getDurationFrames() / frameRate) * 1000);
  }

  /**
   * Every call is logged, but the set keeps each distinct text only once.
   */
  public void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    // Each layer appends its own description with a tab indent; layers must be non-null.
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}
