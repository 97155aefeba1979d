// Stand-in for an ExoPlayer container extractor.
package container;

public class ContainerExtractor implements extractor.Extractor {
}
