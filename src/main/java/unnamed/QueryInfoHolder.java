/*
 * Wraps one QueryInfo, fixed at construction, so it can be passed around as an object.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;

public class QueryInfoHolder {
    public final QueryInfo queryInfo;

    public QueryInfoHolder(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }
}
