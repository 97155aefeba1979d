// Stand-in for ExoPlayer's ExtractorsFactory.
package extractor;

public interface ExtractorFactory {
    Extractor[] createExtractors();
}
