// Stand-in for the Baidu Search SDK's MassTransitRouteResult (not served): that kind of planning is not requested by the code; type only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
