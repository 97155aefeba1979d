package app.video.render

import extractor.Extractor
import parsing.ParserDefaults

/** The extractor that TelemetryFactory role 0 creates: parser defaults and flags. */
class ParserExtractor(@JvmField val defaults: ParserDefaults, @JvmField val flags: Int) : Extractor
