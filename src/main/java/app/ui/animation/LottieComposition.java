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

  public final PerformanceTracker a = new PerformanceTracker();
  public final HashSet<String> b = new HashSet<>();

  public Map<String, List<Layer>> c;
  public Map<String, LottieImageAsset> d_4;
  public float m;
  public Rect j;
  public float k;
  public float l;

  public List<Layer> i;

  public List<Marker> f;
  public SparseArrayCompat<FontCharacter> g;
  public LongSparseArray<Layer> h;
  public Map<String, Font> e;

  public boolean n;

  public int o = 0;

  public Layer a(long id) {
    return h.get(id, null);
  }

  public Marker b(String markerName) {
    // This is a case-insensitive linear scan. The first match in list order wins, and null is
    // returned when none matches.
    int markersCount = f.size();
    for (int i = 0; i < markersCount; i++) {
      Marker marker = f.get(i);
      // A name may also match when it carries a trailing carriage return
      if (marker.matchesName(markerName)) {
        return marker;
      }
    }
    return null;
  }

  public float b() {
    // For example, k = 0 and l = 60 give a span of 60.
    return l - k;
  }

  public float a() {
    // Gives milliseconds, truncated by the long cast. For example, a span of 60 at m = 30 gives
    // 2000.
    return (long) ((b() / m) * 1000);
  }

  public void a(String warning) {
    Logger.warning(warning);
    // The warning is logged every time, but the set keeps a repeated warning only once.
    b.add(warning);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : i) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}
