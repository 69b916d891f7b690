package d.a.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class d_2 {

  public final o a = new o();
  public final HashSet<String> b = new HashSet<>();

  public Map<String, List<d.a.a.w.l.e_2>> c;
  public Map<String, g_2> d_4;
  public float m;
  public Rect j;
  public float k;
  public float l;

  public List<d.a.a.w.l.e_2> i;

  public List<d.a.a.w.h_2> f;
  public b.f.i_2<d.a.a.w.d_2> g;
  public b.f.e_2<d.a.a.w.l.e_2> h;
  public Map<String, d.a.a.w.c_2> e;

  public boolean n;

  public int o = 0;

  public d.a.a.w.l.e_2 a(long id) {
    return h.b(id, null);
  }

  public d.a.a.w.h_2 b(String markerName) {
    // This is a case-insensitive linear scan. The first match in list order wins, and null is
    // returned when none matches.
    int markersCount = f.size();
    for (int i = 0; i < markersCount; i++) {
      d.a.a.w.h_2 marker = f.get(i);
      // A name may also match when it carries a trailing carriage return
      if (marker.a.equalsIgnoreCase(markerName)
          || (marker.a.endsWith("\r")
              && marker.a.substring(0, marker.a.length() - 1).equalsIgnoreCase(markerName))) {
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
    d.a.a.z.c_2.b(warning);
    // The warning is logged every time, but the set keeps a repeated warning only once.
    b.add(warning);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (d.a.a.w.l.e_2 layer : i) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }
}
