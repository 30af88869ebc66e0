/*
 * Holds an HttpClient and a RequestFactory built from that same client. session starts null and
 * can be assigned later.
 */
package request.client;

import androidx.annotation.NonNull;

import net.zallario.RequestFactory;
import net.garrobex.HttpClient;
import request.session.Session;

public final class Dispatcher {
  public final HttpClient client;
  public final RequestFactory requestFactory;
public Session session;

  public Dispatcher(@NonNull HttpClient client) {
    super();
    this.client = client;
    this.requestFactory = new RequestFactory(client);
  }

  public interface Callback {

  }
}
