/*
 * A shared, stateless instance is exposed as FACTORY. createExtractors returns the array from the
 * static d() call, and the Uri-and-map overload defers to the defaults helper with this factory.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {
   
   public static final ExtractorFactory FACTORY = new ExtractorFactory();

   @Override
   public h[] a(Uri uri, Map map) {
      return ExtractorsFactoryDefaults.$default$a(this, uri, map);
   }
   
   @Override
   public final h[] createExtractors(){
      return com.applovin.exoplayer2.e.i.e.d();
   }
}
