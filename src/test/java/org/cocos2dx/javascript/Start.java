// The start command: launches AppActivity, then runs the calls of -Dcalls, separated by ';':
// "Class.Method arg ..." calls a static method of org.cocos2dx.javascript as the engine's bridge
// does; "result CODE key=value ..." answers the screen that the app started last. After each, it
// prints the events sent to the scripts. Not named as a test, so `mvn test` skips it.
package org.cocos2dx.javascript;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		AppActivity activity = TestApp.launch();
		// Gives the device a phone signal before any call, so the startup events and those from
		// this change are printed first.
		TestApp.signal(activity, -73);
		print(TestApp.events());
		for (String call : System.getProperty("calls", "").split(";")) {
			// Splits into the name and the rest. A blank call leaves words[0] empty and is
			// skipped.
			String[] words = call.trim().split("\\s+", 2);
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + call.trim());
			if (words[0].equals("result")) {
				// Example: "result -1 token=T1 id=42" answers with code -1 and the extras token
				// and id.
				String[] answer = words[1].split("\\s+");
				TestApp.answer(activity, Integer.parseInt(answer[0]), Arrays.copyOfRange(answer, 1, answer.length));
			} else {
				int dot = words[0].lastIndexOf('.');
				// Example: "handle.Facebook.IsLogin" splits at the last dot into class
				// org.cocos2dx.javascript.handle.Facebook and method IsLogin.
				Class<?> type = Class.forName("org.cocos2dx.javascript." + words[0].substring(0, dot));
				Method method = Arrays.stream(type.getMethods())
					.filter(m -> m.getName().equals(words[0].substring(dot + 1))).findFirst().orElseThrow();
				// The arguments are split into at most as many words as there are parameters, so
				// the last one keeps its spaces. All are passed as strings.
				Object[] args = words.length > 1 ? words[1].split("\\s+", method.getParameterCount()) : new Object[0];
				// The null receiver means only static methods can be called.
				method.invoke(null, args);
			}
			print(TestApp.events());
		}
	}

	private static void print(List<String> events) {
		for (String event : events) {
			System.out.println(event);
		}
	}
}
