// Stand-in for the Facebook SDK (not served with its dependencies): the answer of a Graph request.
package com.facebook;

public class GraphResponse {
}
