// Stand-in for a type of the AppLog analytics SDK (not served): only its name is used, as a parameter or return type.
package applog.api;

public interface RoutePlanner {
}
