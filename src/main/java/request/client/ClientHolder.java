/*
 * Keeps one non-null HttpClient for later use.
 */
package request.client;

import androidx.annotation.NonNull;

import net.garrobex.HttpClient;

public final class ClientHolder {
  public final HttpClient client;

  public ClientHolder(@NonNull HttpClient okHttpClient) {
    super();
    client = okHttpClient;
  }
}
