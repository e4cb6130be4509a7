// Stand-in for the analytics SDK's configuration class (analytics.AnalyticsConfig), which no
// registry here serves: every call does nothing.
package analytics;

public class AnalyticsConfig {
    public static void setLogEnabled(boolean enabled) {}
}
