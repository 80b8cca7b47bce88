/*
 * Builds SafetyNetResponseParser objects from two dependencies, a JsonParser for
 * SafetyNetJwtResult and a StringBase64Decoder. Both are held as Providers and resolved only when
 * get() runs, so the factory can be wired before either object exists. Every get() call yields a
 * new parser. Whether the JSON parser and decoder inside it are shared between parsers depends on
 * how those providers behave, not on this class.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet;

import com.ralleria.android.json.JsonParser;
import com.ralleria.android.neutron.rootdetector.internal.utils.StringBase64Decoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetResponseParser_Factory implements Factory<SafetyNetResponseParser> {
  private final Provider<JsonParser<SafetyNetJwtResult>> jsonParserProvider;

  private final Provider<StringBase64Decoder> decoderProvider;

  public SafetyNetResponseParser_Factory(Provider<JsonParser<SafetyNetJwtResult>> jsonParserProvider,
      Provider<StringBase64Decoder> decoderProvider) {
    this.jsonParserProvider = jsonParserProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public SafetyNetResponseParser get() {
    return new SafetyNetResponseParser(jsonParserProvider.get(), decoderProvider.get());
  }

  public static SafetyNetResponseParser_Factory create(
      Provider<JsonParser<SafetyNetJwtResult>> jsonParserProvider,
      Provider<StringBase64Decoder> decoderProvider) {
    return new SafetyNetResponseParser_Factory(jsonParserProvider, decoderProvider);
  }

  public static SafetyNetResponseParser newInstance(JsonParser<SafetyNetJwtResult> jsonParser,
      StringBase64Decoder decoder) {
    return new SafetyNetResponseParser(jsonParser, decoder);
  }
}
