// Stand-in for a media period id.
package source;

public class PeriodId {
}
