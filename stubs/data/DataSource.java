// Stand-in for a data source with a known length.
package data;

public interface DataSource {
    long length();
}
