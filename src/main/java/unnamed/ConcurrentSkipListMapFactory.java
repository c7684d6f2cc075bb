/*
 * Each construct call returns a new, empty ConcurrentSkipListMap; the selector passed to the
 * constructor is ignored.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public class ConcurrentSkipListMapFactory implements InstanceConstructor {
	
	public ConcurrentSkipListMapFactory(ConstructorFactory selector) {}
	
	@Override
	public Object construct() {
		return new ConcurrentSkipListMap();
	}
}
