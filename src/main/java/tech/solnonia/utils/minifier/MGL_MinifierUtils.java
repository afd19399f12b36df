/*
 * Shrinks CSS, JavaScript and HTML by handing them to the clean-css-cli, terser and html-minifier
 * command-line tools, each started through npx inside a bash shell. When the class is first
 * initialised it probes node, npx and the three tools and caches each result in static flags;
 * setNodeHome changes where node and npx are found and probes again. minifyFile and minifyContent
 * check the cached flag for the requested type, build an argument array and run it through
 * executeCommand. executeCommand quotes each argument, streams the tool's output and turns a
 * nonzero exit code into an IOException. minifyContent wraps the same path in a round trip through
 * two temporary files.
 */
package tech.solnonia.utils.minifier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members and static state, so every caller in the process shares the same
 * availability flags and the same node location. A setNodeHome call made by one caller changes the
 * commands that every later minify call runs, wherever that call comes from.
 */
public class MGL_MinifierUtils {
	/**
	 * Used only for the messages of exceptions caught while probing commands and in main. Tool
	 * warnings go to System.err, and process output goes to System.out.
	 */
	private static final Logger log = LoggerFactory.getLogger(MGL_MinifierUtils.class);

	/**
	 * Cached result of the combined probe. checkNodeAvailability sets it to true only when node,
	 * npx and all three tools answered successfully, and while it stays true, further calls to
	 * that method start no processes. setNodeHome clears it to force a new pass with the new
	 * location.
	 */
	private static Boolean isEnvAvailable = false;
	/**
	 * Each availability flag starts false and is set from the exit code of a "--version" probe.
	 * Once a probe has succeeded, no code here puts its flag back to false, so later passes repeat
	 * only the probes that failed before.
	 */
	private static Boolean isNodeAvailable = false;
	private static Boolean isNpxAvailable = false;
	
	/**
	 * These three tool flags are what isToolAvailable reads for each file type: clean-css-cli for
	 * css and scss, terser for js and ts, html-minifier for html and htm. They are probed
	 * independently, so CSS minification can work while the JS tool is missing, for example.
	 */
	private static Boolean isCleanCssAvailable = false;
	private static Boolean isTerserAvailable = false;
	private static Boolean isHtmlMinifierAvailable = false;
	
	/**
	 * Directory prefix for node and npx, stored without trailing separators. Null means both are
	 * run by bare name and found through the shell's PATH. setProcessBuilderEnv also reads it to
	 * set NODE_HOME and extend PATH for every child process.
	 */
	private static String nodeHome = null;


    static {
        // Runs once, when the class is initialised, and comes after the field initialisers in
        // textual order, so the flags are already false and nodeHome is null here. The first
        // reference to any member, even a call to setNodeHome, therefore probes first with node
        // and npx found through PATH. Up to five bash processes are started and waited for here,
        // one after another.
        checkNodeAvailability();
    }
    
    // 动态设置 NODE_HOME
    public static void setNodeHome(String home) {
        // A null argument leaves the previous nodeHome in place rather than going back to PATH
        // lookup, but the re-probe below still runs.
        if (home != null) {
            // The regex in the Java literal is [/\\]+$, which matches one or more slashes or
            // backslashes at the end. For example "/opt/node///" becomes "/opt/node", so
            // getNodeCommand yields "/opt/node/bin/node" without a doubled separator. A value made
            // only of slashes becomes the empty string, not null.
            nodeHome = home.replaceAll("[/\\\\]+$", ""); // 去除末尾的斜杠/反斜杠
        }

        // Clearing the combined flag is what makes checkNodeAvailability enter its probing block
        // again; without it, an earlier full success would skip everything. The individual flags
        // are left as they are, so only the probes that failed before are repeated against the new
        // location.
        isEnvAvailable = false;
        // The probes run synchronously, so setNodeHome does not return until each repeated probe
        // process has exited.
        checkNodeAvailability();
    }
    
    // 获取 node 命令路径
    private static String getNodeCommand() {
        // With nodeHome "/opt/node" and "/" as the separator, this returns "/opt/node/bin/node";
        // with nodeHome null it returns just "node". The bin subdirectory is appended here, so
        // nodeHome must name the installation root, not its bin folder.
        return nodeHome != null ? nodeHome + File.separator + "bin" + File.separator + "node" : "node";
    }
    // 获取 npx 命令路径
    private static String getNpxCommand() {
        // Same layout as getNodeCommand: npx is expected in the same bin directory as node. This
        // prefix is used both in the probes and as the first element of every array built by
        // buildCommand. Minification therefore follows whichever nodeHome is current when it is
        // called, not the one that was current when the tools were probed.
        return nodeHome != null ? nodeHome + File.separator + "bin" + File.separator + "npx" : "npx";
    }
    

    // 检查 Node.js, npx, clean-css-cli, terser 和 html-minifier 是否可用
    private static void checkNodeAvailability() {
    	// The whole pass is skipped once all five checks have succeeded, which makes repeat calls
    	// cheap. While any check has failed, each call runs the missing probes and prints the
    	// warnings again.
    	if(!isEnvAvailable) {

    		// Each guard stops an earlier success from being probed again. The probes run in
    		// order: node, then npx, then the tools. A failed node probe does not stop the later
    		// probes from running.
    		if(!isNodeAvailable) isNodeAvailable  = isCommandAvailable(getNodeCommand() + " --version");
    		// npx is probed with the same prefix as node. If nodeHome holds node but no npx, the
    		// node probe passes and every tool probe fails, because all three go through the npx
    		// path.
    		if(!isNpxAvailable) isNpxAvailable = isCommandAvailable(getNpxCommand() + " --version");
    		
    		// The tool probes call npx with the package name as the command. Only the exit status
    		// of "--version" is tested; the version text the tool prints is discarded.
    		if(!isCleanCssAvailable) isCleanCssAvailable = isCommandAvailable(getNpxCommand() + " clean-css-cli --version");
    		// The terser result decides whether the "js" and "ts" types are handled.
    		if(!isTerserAvailable) isTerserAvailable = isCommandAvailable(getNpxCommand() + " terser --version");
    		// The html-minifier result decides whether the "html" and "htm" types are handled.
    		if(!isHtmlMinifierAvailable) isHtmlMinifierAvailable = isCommandAvailable(getNpxCommand() + " html-minifier --version");
    		
    		// True only when all five flags are true. A single missing tool keeps it false, so the
    		// next checkNodeAvailability call probes that tool again even though the others are
    		// fine.
    		isEnvAvailable = isNodeAvailable && isNpxAvailable && isCleanCssAvailable && isTerserAvailable && isHtmlMinifierAvailable;
    		
            // The warnings below, written in Chinese, say that Node.js or npx was not detected, or
            // that a tool is not installed and its kind of minification is unavailable, and they
            // give the npm global install command. They are printed for each flag still false on
            // every pass through this block, so a setNodeHome call that leaves a tool missing
            // repeats that tool's warning.
            if (!isNodeAvailable) {
                System.err.println("[⚠ 警告] 未检测到 Node.js，请安装后重试！");
            }
            if (!isNpxAvailable) {
            	System.err.println("[⚠ 警告] 未检测到 npx，请确认 Node.js 是否安装完整！");
            }

            // Without clean-css-cli, css and scss input is skipped by minifyFile and returned
            // unchanged by minifyContent.
            if (!isCleanCssAvailable) {
            	System.err.println("[⚠ 警告] clean-css-cli 未安装，CSS 压缩不可用！请执行 `npm install -g clean-css-cli`");
            }
            // Without terser, js and ts input is skipped by minifyFile and returned unchanged by
            // minifyContent.
            if (!isTerserAvailable) {
            	System.err.println("[⚠ 警告] terser 未安装，JS 压缩不可用！请执行 `npm install -g terser`");
            }
            // Without html-minifier, html and htm input is skipped by minifyFile and returned
            // unchanged by minifyContent.
            if (!isHtmlMinifierAvailable) {
            	System.err.println("[⚠ 警告] html-minifier 未安装，HTML 压缩不可用！请执行 `npm install -g html-minifier`");
            }
    	}

    }
    
    // 统一设置 ProcessBuilder 的环境变量
    private static void setProcessBuilderEnv(ProcessBuilder processBuilder) {
        // Without a nodeHome the child keeps the environment it copied from the JVM when the
        // ProcessBuilder was created. Both isCommandAvailable and executeCommand call this before
        // start, so probes and real runs see the same PATH and NODE_HOME.
        if (nodeHome != null) {
            // NODE_HOME gets the same stripped directory used to build the node and npx paths.
            processBuilder.environment().put("NODE_HOME", nodeHome);
            // 确保 PATH 包含 Node.js bin 目录
            String currentPath = processBuilder.environment().get("PATH");
            // If the inherited environment has no PATH entry, nothing is added, and NODE_HOME is
            // the only change.
            if (currentPath != null) {
                // The bin directory is appended after the existing entries, using ":" as
                // separator, the form /bin/bash expects. Directories already on PATH are searched
                // first, so a node found earlier on PATH wins over nodeHome/bin for name lookups.
                // For example, PATH "/usr/bin" with nodeHome "/opt/node" becomes
                // "/usr/bin:/opt/node/bin". Each ProcessBuilder has its own environment map, so
                // repeated calls do not stack entries.
                processBuilder.environment().put("PATH", currentPath + ":" + processBuilder.environment().get("NODE_HOME") + File.separator + "bin");
            }
        }
    }

    // 检查命令是否可用
    private static boolean isCommandAvailable(String command) {
        // Returns true only for exit code 0. A failure to start bash, or an interrupt while
        // waiting, is logged and counted as unavailable instead of thrown, so neither exception
        // ever escapes into the static initialiser.
        try {
        	// The command and, below, its exit code are echoed to standard output for every probe,
        	// which shows on the console which check failed.
        	System.out.println("Command: " + command);
            // A fresh ProcessBuilder per probe starts from the JVM's own environment and working
            // directory. The changes made by setProcessBuilderEnv therefore never carry over to
            // later probes or to the JVM itself.
            ProcessBuilder processBuilder = new ProcessBuilder();
            setProcessBuilderEnv(processBuilder);

            // The command goes to bash as one string via -c, and bash splits it on whitespace, so
            // "npx terser --version" becomes the three words npx, terser and --version. Unlike
            // executeCommand, no quoting is added here.
            processBuilder.command("/bin/bash", "-c", command);
            // With stderr merged, the probe's output comes from a single stream, which this method
            // does not read.
            processBuilder.redirectErrorStream(true);
            // start throws IOException if bash cannot be launched; the catch below turns that into
            // a false result.
            Process process = processBuilder.start();

            // Blocks until the probe process exits, with no time limit.
            int exitCode = process.waitFor();
            System.out.println("process.waitFor() :: == " + exitCode);

            // A tool that prints its version but exits nonzero counts as missing; one that exits 0
            // counts as present even if it printed nothing.
            return exitCode == 0;
        } catch (IOException | InterruptedException e) {
            // Only the exception message is logged, not the stack trace.
            log.error(e.getMessage());
            // Returning false means a missing /bin/bash is treated the same as a missing tool.
            return false;
        }
    }

	/**
	 * Minifies inputFile into outputFile on disk. When the tool for type is unavailable it returns
	 * without creating outputFile, and the warning on standard error is the only sign of this. An
	 * unknown type throws IllegalArgumentException from isToolAvailable. A relative outputFile
	 * such as output.min.css resolves against the child's working directory, which a new
	 * ProcessBuilder inherits from the JVM.
	 */
	public static void minifyFile(String inputFile, String outputFile, String type) throws IOException {
        // The availability check comes first, so an unsupported type fails, and a missing tool
        // returns, before any process is started.
        if (!isToolAvailable(type)) return;
        // The paths go to buildCommand as given; they are not resolved or checked here, and each
        // stays a single argument after quoting.
        String[] command = buildCommand(inputFile, outputFile, type);
        // Throws IOException if bash cannot start or the tool exits nonzero; outputFile is then
        // left in whatever state the tool left it.
        executeCommand(command);
    }

	/**
	 * Returns the minified text, or content itself when the tool is unavailable. It works through
	 * disk because the tools read and write files: content goes to a temporary input file, the
	 * tool writes a second temporary file, and that file's text is returned. An unknown type
	 * throws IllegalArgumentException before any file is created. A tool failure surfaces as
	 * IOException, after both temporary files have been deleted.
	 */
	public static String minifyContent(String content, String type) throws IOException {
        // When the tool is unavailable, the caller gets back the very String instance it passed
        // in.
        if (!isToolAvailable(type)) return content;
        // Both files are created in the default temporary directory. The name is "input" or
        // "output" plus the current millisecond count, then a part createTempFile adds to make it
        // unique, so two calls in the same millisecond still get different files. The suffix is
        // "." plus type exactly as passed, so "CSS" gives ".CSS".
        File tempInputFile = File.createTempFile("input" + System.currentTimeMillis(), "." + type);
        // The output file already exists, empty, before the tool runs, and the tool writes into it
        // by path via -o. If a tool exited 0 without writing anything, the empty string would be
        // returned.
        File tempOutputFile = File.createTempFile("output"  + System.currentTimeMillis(), "." + type);
        // The writer must be closed, and so flushed, before the tool starts. Otherwise the
        // buffered content may not be on disk and the tool could read a partial or empty file.
        // The content is written as UTF-8, the charset it is read back in.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(tempInputFile, StandardCharsets.UTF_8))) {
            // An empty content string produces an empty input file, which is still passed to the
            // tool.
            writer.write(content);
        }

        // The try starts after the write, so from here on the temporary files are removed whether
        // the tool succeeds, fails or is interrupted.
        try {
            // Absolute paths keep the file locations independent of the child's working directory.
            String[] command = buildCommand(tempInputFile.getAbsolutePath(), tempOutputFile.getAbsolutePath(), type);
            executeCommand(command);

            // Files.readString decodes as UTF-8 and throws on malformed bytes.
            return Files.readString(tempOutputFile.toPath());
        } finally {
            // Removed whether or not the tool succeeded. The boolean returned by delete is
            // ignored, so a file that cannot be removed is left in place without notice.
            tempOutputFile.delete();
            tempInputFile.delete();
        }
    }

    // 检查压缩工具是否可用
    private static Boolean isToolAvailable(String type) {

        // toLowerCase makes the match case-insensitive, so "CSS" and "Css" take the same branch; a
        // null type throws NullPointerException here. buildCommand repeats the same grouping, and
        // the two switches must list the same types, or a type accepted here would throw there.
        switch (type.toLowerCase()) {
            // "scss" also goes to clean-css-cli, and the file is handed over as it is; no code
            // here compiles SCSS first.
            case "css":
            case "scss":
            	// Returns false with a warning instead of throwing, so minifyFile skips the file
            	// and minifyContent returns its input. The warning is printed on every such call
            	// while the flag stays false.
            	if(!isCleanCssAvailable) {
            		System.err.println("[⚠ 警告] CSS 压缩工具 clean-css-cli 不可用！");
                    return false;
            	}
            	break;
            // "ts" is routed to terser exactly like "js".
            case "js":
            case "ts":
            	if(!isTerserAvailable) {
            		System.err.println("[⚠ 警告] JS 压缩工具 terser 不可用！");
                    return false;
            	}
            	break;
            // "htm" is treated exactly like "html".
            case "html":
            case "htm":
            	if(!isHtmlMinifierAvailable) {
            		System.err.println("[⚠ 警告] HTML 压缩工具 html-minifier 不可用！");
                    return false;
            	}
            	break;
            // Any other type is rejected even when every tool is installed. The exception is
            // unchecked, so it passes through the throws IOException clauses of minifyFile and
            // minifyContent unchanged.
            default:
                throw new IllegalArgumentException("Unsupported type: " + type);
        }
        // Reached only for one of the six recognised types whose tool flag is true. The result is
        // a boxed Boolean, unboxed by the ! test in the callers.
        return true;
    }
    
    /**
     * Builds the argument list for one tool. Each array element stays a single argument after
     * quoting in executeCommand, so paths containing spaces or quotes survive intact. Only "css"
     * or "scss", "js" or "ts" and "html" or "htm", in any letter case, are accepted here, as in
     * isToolAvailable.
     */
    private static String[] buildCommand(String inputFile, String outputFile, String type) {
        // Every branch starts with the npx path from getNpxCommand followed by the package name,
        // so npx runs the tool. Argument order differs per tool: clean-css-cli and html-minifier
        // take -o first and the input last, while terser takes the input first. For input
        // "/tmp/a.js" and output "/tmp/b.js", the terser array is npx, terser, /tmp/a.js, -o,
        // /tmp/b.js, --compress, --mangle.
        String[] commandArray;
        switch (type.toLowerCase()) {
            case "css":
            case "scss":
            	// With nodeHome "/opt/node", this is /opt/node/bin/npx, clean-css-cli, -o, the
            	// output path, then the input path.
            	commandArray = new String[]{getNpxCommand(), "clean-css-cli", "-o", outputFile, inputFile};
                break;
            case "js":
            case "ts":
            	// --compress and --mangle are passed on every js and ts run; no caller can turn
            	// either off.
            	commandArray = new String[]{getNpxCommand(), "terser", inputFile, "-o", outputFile, "--compress", "--mangle"};
                break;
            case "html":
            case "htm":
            	// Only these two html-minifier options are passed; nothing else is enabled for
            	// html or htm.
            	commandArray = new String[]{getNpxCommand(), "html-minifier", "--collapse-whitespace", "--remove-comments", "-o", outputFile, inputFile};
                break;
            default:
                // Not reached from minifyFile or minifyContent, which both call isToolAvailable
                // with the same cases first.
                throw new IllegalArgumentException("Unsupported type: " + type);
        }
        // Never null: each recognised case assigns the array, and the default throws.
        return commandArray;
    }


    /**
     * Splits a command line on single spaces and runs the pieces as separately quoted arguments,
     * so "node --version" becomes node and --version. Since each piece is quoted, shell syntax
     * such as pipes, variables or redirections passes through literally, and two spaces in a row
     * produce an empty argument.
     */
    private static void executeCommand(String command) throws IOException {
        executeCommand(command.split(" "));
    }

    // 执行命令
    private static void executeCommand(String[] command) throws IOException {
        // Runs one command to completion. The argument array becomes a single bash command line
        // with every element single-quoted. A separate thread copies the merged output line by
        // line to standard output, and the caller waits for the exit code: 0 returns normally,
        // anything else throws.
        ProcessBuilder processBuilder = new ProcessBuilder();
        // Same environment as the probes, so a tool that passed isCommandAvailable is found the
        // same way here.
        setProcessBuilderEnv(processBuilder);

        // 每个参数用单引号包裹，避免被 shell 解释
        String[] quoted = new String[command.length];
        for (int i = 0; i < command.length; i++) {
            // Inside single quotes bash reads every character literally, but a quote cannot appear
            // there, so each ' becomes '\'' (close the quote, add an escaped quote, reopen). For
            // example it's becomes 'it'\''s', which bash reads back as the single word it's. A
            // path /tmp/my file.css becomes '/tmp/my file.css' and stays one argument.
            quoted[i] = "'" + command[i].replace("'", "'\\''") + "'";
        }
        // The quoted words are joined with single spaces into one -c script, and bash removes the
        // quoting, so the tool receives exactly the original array elements. A CSS run gives, for
        // example, '/opt/node/bin/npx' 'clean-css-cli' '-o' '/tmp/out.css' '/tmp/in.css'.
        processBuilder.command("/bin/bash", "-c", String.join(" ", quoted));
        // With stderr merged into stdout, the single reader thread below drains everything the
        // tool prints, including its error messages.
        processBuilder.redirectErrorStream(true); // 合并错误流

        // An IOException from start, for example when /bin/bash cannot be launched, reaches the
        // caller before the reader thread is created.
        Process process = processBuilder.start();

        // 读取输出（实时日志）
        new Thread(() -> {
            // The reader runs on its own thread so output is shown while the tool is still
            // working, and the pipe keeps draining while the caller sits in waitFor. It decodes
            // with the JVM default charset and stops when the process closes its output. An
            // IOException while reading ends the loop without any message.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                // readLine strips the line terminators, and println adds the platform's own.
                while ((line = reader.readLine()) != null) {
                    // Each line is printed as soon as it is read. The thread is not joined, so the
                    // last lines may still be printing after executeCommand has returned.
                    System.out.println(line); // 可以换成 Log4j/Logger 记录日志
                }
            } catch (IOException ignored) {}
        }).start();

        // waitFor's only checked exception is InterruptedException; converting it leaves
        // IOException as the single checked type callers handle.
        try {
            // Blocks the calling thread, with no time limit, until the tool exits; the reader
            // thread keeps running meanwhile.
            int exitCode = process.waitFor();
            // Exit codes are the tool's own; any nonzero value counts as failure, such as 1, or
            // 127 when bash cannot find npx.
            if (exitCode != 0) {
                // The message holds only the exit code; the tool's own explanation has already
                // gone to standard output through the reader thread. minifyContent still deletes
                // its temporary files when this is thrown.
                throw new IOException("Minification failed with exit code: " + exitCode);
            }
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets code further up the stack see the interruption
            // after it becomes an IOException. The child process is not stopped here and may keep
            // running.
            Thread.currentThread().interrupt();
            // The InterruptedException is kept as the cause.
            throw new IOException("Minification process was interrupted", e);
        }
    }

	    /**
	     * Demonstration entry point. It points the class at a fixed node directory, prints the
	     * child environment and the node version, minifies one file on disk into output.min.css in
	     * the working directory, then minifies three in-memory samples and prints the results. The
	     * first IOException, such as a nonzero exit, ends the whole sequence and is logged with
	     * its stack trace. An IllegalArgumentException is not caught here.
	     */
	    public static void main(String[] args) {
        // Every step sits in one try, so each later step runs only if the earlier ones succeeded.
        try {
        	// By this point the static initialiser has already probed using PATH lookup; this call
        	// re-probes only the failed checks, now with the given directory's bin/node and
        	// bin/npx. The trailing slash in the argument is stripped first.
        	setNodeHome("/home/user/.nvm/versions/node/v22.13.0/");
	        // "env" runs through executeCommand, so it prints the child's environment, showing
	        // NODE_HOME and the PATH with the bin directory appended by setProcessBuilderEnv.
	        executeCommand("env");
	        // The string is split into node and --version and run by name, so the child finds node
	        // through PATH, where the nodeHome bin directory is the last entry. A nonzero exit
	        // here throws and skips every later step.
	        executeCommand("node --version");
        	
            // 设置 NODE_HOME
            setNodeHome("/home/user/.nvm/versions/node/v22.13.0/");
            
            // 压缩文件
            minifyFile("/home/user/Dev/Workspaces/project/cms-template/www/site/main.css", "output.min.css", "css");

            // 压缩内容
            String css = "\n" + 
            		":root {\n" + 
            		"  --default-font: \"微软雅黑\",  system-ui, -apple-system, \"Segoe UI\", Roboto, \"Helvetica Neue\", Arial, \"Noto Sans\", \"Liberation Sans\", sans-serif, \"Apple Color Emoji\", \"Segoe UI Emoji\", \"Segoe UI Symbol\", \"Noto Color Emoji\";\n" + 
            		"  --heading-font: \"Raleway\",  sans-serif;\n" + 
            		"  --nav-font: \"Poppins\",  sans-serif;\n" + 
            		"}\n" + 
            		"\n" + 
            		"\n" + 
            		":root { \n" + 
            		"  --background-color: #ffffff; \n" + 
            		"  --default-color: #555555; \n" + 
            		"  --heading-color: #1e4356; \n" + 
            		"  --accent-color: #0dcaf0; \n" + 
            		"  --surface-color: #ffffff; \n" + 
            		"  --contrast-color: #ffffff; \n" + 
            		"}\n" + 
            		"\n" + 
            		"\n" + 
            		":root {\n" + 
            		"  --nav-color: #ffffff;  \n" + 
            		"  --nav-hover-color: #0dcaf0; \n" + 
            		"  --nav-active-color: #0dcaf0;\n" + 
            		"  --nav-mobile-background-color: #ffffff; \n" + 
            		"  --nav-dropdown-background-color: #ffffff; \n" + 
            		"  --nav-dropdown-color: #555555; \n" + 
            		"  --nav-dropdown-hover-color: #68a4c4; \n" + 
            		"}\n" + 
            		"\n" + 
            		"main.main {\n" + 
            		"	background-image: url(https://assets.example/site/resources/image/2025/02/23/647813565272133.jpg);\n" + 
            		"    background-size: 17rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		".light-background {\n" + 
            		"  --background-color: #ffffff;\n" + 
            		"  --surface-color: #ffffff;\n" + 
            		"}\n" + 
            		"\n" + 
            		".dark-background {\n" + 
            		"  --background-color: #007bc4;\n" + 
            		"  --default-color: #ffffff;\n" + 
            		"  --heading-color: #ffffff;\n" + 
            		"  --surface-color: #284e62;\n" + 
            		"  --contrast-color: #ffffff;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/* Smooth scroll */\n" + 
            		":root {\n" + 
            		"  scroll-behavior: smooth;\n" + 
            		"}\n" + 
            		"\n" + 
            		"body {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  background-color: var(--background-color);\n" + 
            		"  font-family: var(--default-font);\n" + 
            		"}\n" + 
            		"\n" + 
            		"a {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"  text-decoration: none;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		"a:hover {\n" + 
            		"  color: color-mix(in srgb, var(--accent-color), transparent 25%);\n" + 
            		"  text-decoration: none;\n" + 
            		"}\n" + 
            		"\n" + 
            		"h1,\n" + 
            		"h2,\n" + 
            		"h3,\n" + 
            		"h4,\n" + 
            		"h5,\n" + 
            		"h6 {\n" + 
            		"  color: var(--heading-color);\n" + 
            		"  font-family: var(--heading-font);\n" + 
            		"}\n" + 
            		"\n" + 
            		"@keyframes img {\n" + 
            		"  0% {\n" + 
            		"    transform: scale(1, 1);\n" + 
            		"    \n" + 
            		"  }\n" + 
            		"\n" + 
            		"  100% {\n" + 
            		"    transform: scale(1.3, 1.3);\n" + 
            		"    \n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Global Header\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".header {\n" + 
            		"  --background-color: \n" + 
            		"ar-gradient(180deg, #000000d4, transparent);\n" + 
            		"  --default-color: #ffffff;\n" + 
            		"  --heading-color: #ffffff;\n" + 
            		"  color: var(--default-color);\n" + 
            		"  background: var(--background-color);\n" + 
            		"  padding: 15px 0;\n" + 
            		"  transition: all 0.5s;\n" + 
            		"  z-index: 997;\n" + 
            		"}\n" + 
            		"\n" + 
            		".header .logo {\n" + 
            		"  line-height: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		".header .logo img {\n" + 
            		"  max-height: 32px;\n" + 
            		"  margin-right: 8px;\n" + 
            		"    max-width: 215px;\n" + 
            		"    max-height: 100%;\n" + 
            		"}\n" + 
            		"\n" + 
            		".header .logo h1 {\n" + 
            		"  font-size: 30px;\n" + 
            		"  margin: 0;\n" + 
            		"  font-weight: 700;\n" + 
            		"  color: var(--heading-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/* Global Header on Scroll\n" + 
            		"------------------------------*/\n" + 
            		".scrolled .header {\n" + 
            		"  --background-color: #007bc4;\n" + 
            		"}\n" + 
            		"\n" + 
            		".navmenu {\n" + 
            		"	text-align: right;\n" + 
            		"}\n" + 
            		"\n" + 
            		"\n" + 
            		"@media (min-width: 1200px) {\n" + 
            		"  .navmenu {\n" + 
            		"    padding: 0;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu ul {\n" + 
            		"    margin: 0;\n" + 
            		"    padding: 0;\n" + 
            		"    display: flex;\n" + 
            		"    list-style: none;\n" + 
            		"    align-items: center;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu li {\n" + 
            		"    position: relative;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu a,\n" + 
            		"  .navmenu a:focus {\n" + 
            		"    color: var(--nav-color);\n" + 
            		"    padding: 18px 15px;\n" + 
            		"    font-size: 16px;\n" + 
            		"    font-family: var(--nav-font);\n" + 
            		"    font-weight: 400;\n" + 
            		"    display: flex;\n" + 
            		"    align-items: center;\n" + 
            		"    justify-content: space-between;\n" + 
            		"    white-space: nowrap;\n" + 
            		"    transition: 0.3s;\n" + 
            		"		padding-top: 0;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu a i,\n" + 
            		"  .navmenu a:focus i {\n" + 
            		"    font-size: 12px;\n" + 
            		"    line-height: 0;\n" + 
            		"    margin-left: 5px;\n" + 
            		"    transition: 0.3s;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu li:last-child a {\n" + 
            		"    padding-right: 0;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu li:hover>a,\n" + 
            		"  .navmenu .active,\n" + 
            		"  .navmenu .active:focus {\n" + 
            		"    color: var(--nav-hover-color);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul {\n" + 
            		"    margin: 0;\n" + 
            		"    padding: 10px 0;\n" + 
            		"    background: var(--nav-dropdown-background-color);\n" + 
            		"    display: block;\n" + 
            		"    position: absolute;\n" + 
            		"    visibility: hidden;\n" + 
            		"    left: 14px;\n" + 
            		"    top: 130%;\n" + 
            		"    opacity: 0;\n" + 
            		"    transition: 0.3s;\n" + 
            		"    border-radius: 4px;\n" + 
            		"    z-index: 99;\n" + 
            		"    box-shadow: 0px 0px 30px rgba(0, 0, 0, 0.1);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul li {\n" + 
            		"    min-width: 200px;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul a {\n" + 
            		"    padding: 10px 20px;\n" + 
            		"    font-size: 15px;\n" + 
            		"    text-transform: none;\n" + 
            		"    color: var(--nav-dropdown-color);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul a i {\n" + 
            		"    font-size: 12px;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul a:hover,\n" + 
            		"  .navmenu .dropdown ul .active:hover,\n" + 
            		"  .navmenu .dropdown ul li:hover>a {\n" + 
            		"    color: var(--nav-dropdown-hover-color);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown:hover>ul {\n" + 
            		"    opacity: 1;\n" + 
            		"    top: 100%;\n" + 
            		"    visibility: visible;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown .dropdown ul {\n" + 
            		"    top: 0;\n" + 
            		"    left: -90%;\n" + 
            		"    visibility: hidden;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown .dropdown:hover>ul {\n" + 
            		"    opacity: 1;\n" + 
            		"    top: 0;\n" + 
            		"    left: -100%;\n" + 
            		"    visibility: visible;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"\n" + 
            		"@media (max-width: 1199px) {\n" + 
            		"  .mobile-nav-toggle {\n" + 
            		"    color: var(--nav-color);\n" + 
            		"    font-size: 28px;\n" + 
            		"    line-height: 0;\n" + 
            		"    margin-right: 10px;\n" + 
            		"    cursor: pointer;\n" + 
            		"    transition: color 0.3s;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu {\n" + 
            		"    padding: 0;\n" + 
            		"    z-index: 9997;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu ul {\n" + 
            		"    display: none;\n" + 
            		"    list-style: none;\n" + 
            		"    position: absolute;\n" + 
            		"    inset: 60px 20px 20px 20px;\n" + 
            		"    padding: 10px 0;\n" + 
            		"    margin: 0;\n" + 
            		"    border-radius: 6px;\n" + 
            		"    background-color: var(--nav-mobile-background-color);\n" + 
            		"    overflow-y: auto;\n" + 
            		"    transition: 0.3s;\n" + 
            		"    z-index: 9998;\n" + 
            		"    box-shadow: 0px 0px 30px rgba(0, 0, 0, 0.1);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu a,\n" + 
            		"  .navmenu a:focus {\n" + 
            		"    color: var(--nav-dropdown-color);\n" + 
            		"    padding: 10px 20px;\n" + 
            		"    font-family: var(--nav-font);\n" + 
            		"    font-size: 17px;\n" + 
            		"    font-weight: 500;\n" + 
            		"    display: flex;\n" + 
            		"    align-items: center;\n" + 
            		"    justify-content: space-between;\n" + 
            		"    white-space: nowrap;\n" + 
            		"    transition: 0.3s;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu a i,\n" + 
            		"  .navmenu a:focus i {\n" + 
            		"    font-size: 12px;\n" + 
            		"    line-height: 0;\n" + 
            		"    margin-left: 5px;\n" + 
            		"    width: 30px;\n" + 
            		"    height: 30px;\n" + 
            		"    display: flex;\n" + 
            		"    align-items: center;\n" + 
            		"    justify-content: center;\n" + 
            		"    border-radius: 50%;\n" + 
            		"    transition: 0.3s;\n" + 
            		"    background-color: color-mix(in srgb, var(--accent-color), transparent 90%);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu a i:hover,\n" + 
            		"  .navmenu a:focus i:hover {\n" + 
            		"    background-color: var(--accent-color);\n" + 
            		"    color: var(--contrast-color);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu a:hover,\n" + 
            		"  .navmenu .active,\n" + 
            		"  .navmenu .active:focus {\n" + 
            		"    color: var(--nav-dropdown-hover-color);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .active i,\n" + 
            		"  .navmenu .active:focus i {\n" + 
            		"    background-color: var(--accent-color);\n" + 
            		"    color: var(--contrast-color);\n" + 
            		"    transform: rotate(180deg);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul {\n" + 
            		"    position: static;\n" + 
            		"    display: none;\n" + 
            		"    z-index: 99;\n" + 
            		"    padding: 10px 0;\n" + 
            		"    margin: 10px 20px;\n" + 
            		"    background-color: var(--nav-dropdown-background-color);\n" + 
            		"    border: 1px solid color-mix(in srgb, var(--default-color), transparent 90%);\n" + 
            		"    box-shadow: none;\n" + 
            		"    transition: all 0.5s ease-in-out;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown ul ul {\n" + 
            		"    background-color: rgba(33, 37, 41, 0.1);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .navmenu .dropdown>.dropdown-active {\n" + 
            		"    display: block;\n" + 
            		"    background-color: rgba(33, 37, 41, 0.03);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .mobile-nav-active {\n" + 
            		"    overflow: hidden;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .mobile-nav-active .mobile-nav-toggle {\n" + 
            		"    color: #fff;\n" + 
            		"    position: absolute;\n" + 
            		"    font-size: 32px;\n" + 
            		"    top: 15px;\n" + 
            		"    right: 15px;\n" + 
            		"    margin-right: 0;\n" + 
            		"    z-index: 9999;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .mobile-nav-active .navmenu {\n" + 
            		"    position: fixed;\n" + 
            		"    overflow: hidden;\n" + 
            		"    inset: 0;\n" + 
            		"    background: rgba(33, 37, 41, 0.8);\n" + 
            		"    transition: 0.3s;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .mobile-nav-active .navmenu>ul {\n" + 
            		"    display: block;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"	#footer .text-right {\n" + 
            		"		text-align: left !important;\n" + 
            		"	}\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 768px) { \n" + 
            		"	#footer .text-right {\n" + 
            		"		text-align: left !important;\n" + 
            		"	}\n" + 
            		"\n" + 
            		"	.right-cornner {\n" + 
            		"			display: none;\n" + 
            		"	}\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Global Footer\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".footer {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  background-color: var(--background-color);\n" + 
            		"  font-size: 14px;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-newsletter {\n" + 
            		"  background-color: color-mix(in srgb, var(--default-color), transparent 97%);\n" + 
            		"  padding: 50px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-newsletter h4 {\n" + 
            		"  font-size: 24px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-top {\n" + 
            		"  //padding-top: 50px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .social-links a {\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"  justify-content: center;\n" + 
            		"  width: 40px;\n" + 
            		"  height: 40px;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  border: 1px solid color-mix(in srgb, var(--default-color), transparent 50%);\n" + 
            		"  font-size: 16px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"  margin-right: 10px;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .social-links a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"  border-color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer h4 {\n" + 
            		"  font-size: 16px;\n" + 
            		"  font-weight: bold;\n" + 
            		"  position: relative;\n" + 
            		"  padding-bottom: 12px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links {\n" + 
            		"  //margin-bottom: 30px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links ul {\n" + 
            		"  list-style: none;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links ul i {\n" + 
            		"  margin-right: 3px;\n" + 
            		"  font-size: 12px;\n" + 
            		"  line-height: 0;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links ul li {\n" + 
            		"  padding: 10px 0;\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links ul li:first-child {\n" + 
            		"  //padding-top: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links ul a {\n" + 
            		"  display: inline-block;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"  line-height: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-links ul a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-about a {\n" + 
            		"  color: var(--heading-color);\n" + 
            		"  font-size: 24px;\n" + 
            		"  font-weight: 600;\n" + 
            		"  font-family: var(--heading-font);\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .footer-contact p {\n" + 
            		"  margin-bottom: 5px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .copyright {\n" + 
            		"  //padding: 25px 0;\n" + 
            		"  border-top: 1px solid color-mix(in srgb, var(--default-color), transparent 90%);\n" + 
            		"    background: #0088ff;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .copyright p {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".footer .copyright p > *{\n" + 
            		"  padding: 0.3rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Preloader\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		"#preloader {\n" + 
            		"  position: fixed;\n" + 
            		"  inset: 0;\n" + 
            		"  z-index: 999999;\n" + 
            		"  overflow: hidden;\n" + 
            		"  background: var(--background-color);\n" + 
            		"  transition: all 0.6s ease-out;\n" + 
            		"}\n" + 
            		"\n" + 
            		"#preloader:before {\n" + 
            		"  content: \"\";\n" + 
            		"  position: fixed;\n" + 
            		"  top: calc(50% - 30px);\n" + 
            		"  left: calc(50% - 30px);\n" + 
            		"  border: 6px solid #ffffff;\n" + 
            		"  border-color: var(--accent-color) transparent var(--accent-color) transparent;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  width: 60px;\n" + 
            		"  height: 60px;\n" + 
            		"  animation: animate-preloader 1.5s linear infinite;\n" + 
            		"}\n" + 
            		"\n" + 
            		"@keyframes animate-preloader {\n" + 
            		"  0% {\n" + 
            		"    transform: rotate(0deg);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  100% {\n" + 
            		"    transform: rotate(360deg);\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Scroll Top Button\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".scroll-top {\n" + 
            		"  position: fixed;\n" + 
            		"  visibility: hidden;\n" + 
            		"  opacity: 0;\n" + 
            		"  right: 15px;\n" + 
            		"  bottom: 15px;\n" + 
            		"  z-index: 99999;\n" + 
            		"  background-color: var(--accent-color);\n" + 
            		"  width: 40px;\n" + 
            		"  height: 40px;\n" + 
            		"  border-radius: 2rem;\n" + 
            		"  transition: all 0.4s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".scroll-top i {\n" + 
            		"  font-size: 24px;\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"  line-height: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".scroll-top:hover {\n" + 
            		"  background-color: color-mix(in srgb, var(--accent-color), transparent 20%);\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".scroll-top.active {\n" + 
            		"  visibility: visible;\n" + 
            		"  opacity: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Disable aos animation delay on mobile devices\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		"@media screen and (max-width: 768px) {\n" + 
            		"  [data-aos-delay] {\n" + 
            		"    transition-delay: 0 !important;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Global Page Titles & Breadcrumbs\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".page-title {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  background-color: var(--background-color);\n" + 
            		"  padding: 200px 0 80px 0;\n" + 
            		"  text-align: center;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".page-title:before {\n" + 
            		"  content: \"\";\n" + 
            		"  background-color: color-mix(in srgb, var(--background-color), transparent 50%);\n" + 
            		"  position: absolute;\n" + 
            		"  inset: 0;\n" + 
            		"	background-image: url(https://assets.example/site/resources/image/2025/02/26/648779339661381.jpg);\n" + 
            		"	opacity: 0.7;\n" + 
            		"\n" + 
            		"    background-repeat: no-repeat;\n" + 
            		"    background-position: left;\n" + 
            		"    background-size: cover;\n" + 
            		"}\n" + 
            		"\n" + 
            		".page-title h1 {\n" + 
            		"  font-size: 42px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  margin-bottom: 10px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".page-title .breadcrumbs ol {\n" + 
            		"  display: flex;\n" + 
            		"  flex-wrap: wrap;\n" + 
            		"  list-style: none;\n" + 
            		"  justify-content: center;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"  font-size: 16px;\n" + 
            		"  font-weight: 400;\n" + 
            		"}\n" + 
            		"\n" + 
            		".page-title .breadcrumbs ol li+li {\n" + 
            		"  padding-left: 10px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".page-title .breadcrumbs ol li+li::before {\n" + 
            		"  content: \"/\";\n" + 
            		"  display: inline-block;\n" + 
            		"  padding-right: 10px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 50%);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Global Sections\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		"section,\n" + 
            		".section {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  //background-color: var(--background-color);\n" + 
            		"  padding: 2rem 0;\n" + 
            		"  scroll-margin-top: 90px;\n" + 
            		"  overflow: clip;\n" + 
            		"	//background-image: url(https://assets.example/site/resources/image/2025/02/23/647813565272133.jpg);\n" + 
            		"	background-size: 17rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 1199px) {\n" + 
            		"\n" + 
            		"  section,\n" + 
            		"  .section {\n" + 
            		"    scroll-margin-top: 66px;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Global Section Titles\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".section-title {\n" + 
            		"  text-align: center;\n" + 
            		"  padding-bottom: 1rem;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".section-title h2 {\n" + 
            		"  font-size: 32px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  margin-bottom: 0;\n" + 
            		"  padding-bottom: 0;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".section-title h2:before {\n" + 
            		"  //content: \"\";\n" + 
            		"  //position: absolute;\n" + 
            		"  //display: block;\n" + 
            		" // width: 160px;\n" + 
            		"  //height: 1px;\n" + 
            		"  //background: color-mix(in srgb, var(--default-color), transparent 60%);\n" + 
            		"  //left: 0;\n" + 
            		"  //right: 0;\n" + 
            		"  //bottom: 1px;\n" + 
            		"  //margin: auto;\n" + 
            		"}\n" + 
            		"\n" + 
            		".section-title h2::after {\n" + 
            		"    content: \"\";\n" + 
            		"    /* position: absolute; */\n" + 
            		"    display: block;\n" + 
            		"    width: 100%;\n" + 
            		"    height: 3rem;\n" + 
            		"    /* background: var(--accent-color); */\n" + 
            		"    left: 0;\n" + 
            		"    right: 0;\n" + 
            		"    bottom: 0;\n" + 
            		"    margin: auto;\n" + 
            		"    background-image: url(https://assets.example/site/resources/image/2025/02/23/647764029562949.png);\n" + 
            		"    background-repeat: repeat-x;\n" + 
            		"    background-position: 0;\n" + 
            		"    /* height: 100%; */\n" + 
            		"    background-size: 10rem;\n" + 
            		"    top: 4rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		".section-title p {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Hero Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".hero {\n" + 
            		"  width: 100%;\n" + 
            		"  min-height: 80vh;\n" + 
            		"  overflow: hidden;\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"  position: relative;\n" + 
            		"  background-color: transparent;\n" + 
            		"	padding: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero::after {\n" + 
            		"  content: \"\";\n" + 
            		"  position: absolute;\n" + 
            		"  left: 50%;\n" + 
            		"  top: 0;\n" + 
            		"  width: 130%;\n" + 
            		"  height: 95%;\n" + 
            		"  background: linear-gradient(to right, color-mix(in srgb, var(--background-color), transparent 90%), var(--background-color)), url(\"../img/cover.png\") center top no-repeat;\n" + 
            		"  //background: url(\"../img/cover.png\") center top no-repeat;\n" + 
            		"  background-size: cover;\n" + 
            		"  z-index: 0;\n" + 
            		"  \n" + 
            		"  transform: translateX(-50%) rotate(0deg);\n" + 
            		"  border-radius: 0 0 50% 50%;\n" + 
            		"}\n" + 
            		"\n" + 
            		"\n" + 
            		".hero::before {\n" + 
            		"  content: \"\";\n" + 
            		"  position: absolute;\n" + 
            		"  left: 50%;\n" + 
            		"  top: 0;\n" + 
            		"  width: 130%;\n" + 
            		"  height: 96%;\n" + 
            		"  background: var(--background-color);\n" + 
            		"  opacity: 0.3;\n" + 
            		"  z-index: 0;\n" + 
            		"  border-radius: 0 0 50% 50%;\n" + 
            		"  transform: translateX(-50%) translateY(18px) rotate(2deg);\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero img {\n" + 
            		"  //position: absolute;\n" + 
            		"  inset: 0;\n" + 
            		"  display: block;\n" + 
            		"  width: 100%;\n" + 
            		"  height: 100%;\n" + 
            		"  object-fit: cover;\n" + 
            		"  z-index: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel {\n" + 
            		"  position: relative;\n" + 
            		"  width: 100%;\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"  z-index: 3;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel-container {\n" + 
            		"  display: flex;\n" + 
            		"  justify-content: center;\n" + 
            		"  align-items: center;\n" + 
            		"  flex-direction: column;\n" + 
            		"  text-align: center;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero h2 {\n" + 
            		"  margin-bottom: 30px;\n" + 
            		"  font-size: 48px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  animation: fadeInDown 1s both;\n" + 
            		"  display: block;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero p {\n" + 
            		"  width: 80%;\n" + 
            		"  margin: 0 auto 30px auto;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"  animation: fadeInDown 1s both 0.2s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel-control-prev,\n" + 
            		".hero .carousel-control-next {\n" + 
            		"  width: 10%;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel-control-next-icon,\n" + 
            		".hero .carousel-control-prev-icon {\n" + 
            		"  background: none;\n" + 
            		"  font-size: 48px;\n" + 
            		"  line-height: 1;\n" + 
            		"  width: auto;\n" + 
            		"  height: auto;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .btn-get-started {\n" + 
            		"  font-weight: 500;\n" + 
            		"  font-size: 14px;\n" + 
            		"  letter-spacing: 1px;\n" + 
            		"  display: inline-block;\n" + 
            		"  padding: 12px 32px;\n" + 
            		"  border-radius: 50px;\n" + 
            		"  transition: 0.5s;\n" + 
            		"  line-height: 1;\n" + 
            		"  margin: 10px;\n" + 
            		"  color: var(--default-color);\n" + 
            		"  animation: fadeInUp 1s both 0.4s;\n" + 
            		"  border: 2px solid var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .btn-get-started:hover {\n" + 
            		"  background: var(--accent-color);\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"  text-decoration: none;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel-indicators {\n" + 
            		"  bottom: -60px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel-indicators li {\n" + 
            		"  cursor: pointer;\n" + 
            		"  background: var(--default-color);\n" + 
            		"  overflow: hidden;\n" + 
            		"  border: 0;\n" + 
            		"  width: 12px;\n" + 
            		"  height: 12px;\n" + 
            		"  border-radius: 50px;\n" + 
            		"  opacity: 0.3;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".hero .carousel-indicators li.active {\n" + 
            		"  opacity: 1;\n" + 
            		"  background: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (min-width: 1024px) {\n" + 
            		"  .hero p {\n" + 
            		"    width: 60%;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .hero .carousel-control-prev,\n" + 
            		"  .hero .carousel-control-next {\n" + 
            		"    width: 5%;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 768px) {\n" + 
            		"  .hero h2 {\n" + 
            		"    font-size: 28px;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"	.col .description, .index_search , .left-bottom-cornner {\n" + 
            		"		display: none !important;\n" + 
            		"	}\n" + 
            		"\n" + 
            		"	.mgl-list-group-item,.mgl-list-group-item .text {\n" + 
            		"		width: auto !important;\n" + 
            		"	}\n" + 
            		"\n" + 
            		"}\n" + 
            		"\n" + 
            		"@keyframes fadeInUp {\n" + 
            		"  from {\n" + 
            		"    opacity: 0;\n" + 
            		"    transform: translate3d(0, 100%, 0);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  to {\n" + 
            		"    opacity: 1;\n" + 
            		"    transform: translate3d(0, 0, 0);\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"@keyframes fadeInDown {\n" + 
            		"  from {\n" + 
            		"    opacity: 0;\n" + 
            		"    transform: translate3d(0, -100%, 0);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  to {\n" + 
            		"    opacity: 1;\n" + 
            		"    transform: translate3d(0, 0, 0);\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Featured Services Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".featured-services {\n" + 
            		"  --cyan-color: #0dcaf0;\n" + 
            		"  --orange-color: #fd7e14;\n" + 
            		"  --teal-color: #20c997;\n" + 
            		"  --red-color: #df1529;\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  box-shadow: 0px 5px 90px 0px rgba(0, 0, 0, 0.1);\n" + 
            		"  height: 100%;\n" + 
            		"  padding: 40px 30px;\n" + 
            		"  text-align: center;\n" + 
            		"  transition: 0.3s;\n" + 
            		"  border-radius: 5px;\n" + 
            		"  border: 1px solid transparent;\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item .icon {\n" + 
            		"  margin: 0 auto;\n" + 
            		"  width: 64px;\n" + 
            		"  height: 64px;\n" + 
            		"  display: flex;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  align-items: center;\n" + 
            		"  justify-content: center;\n" + 
            		"  transition: ease-in-out 0.3s;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item .icon i {\n" + 
            		"  font-size: 28px;\n" + 
            		"  transition: 0.5s;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item h3 {\n" + 
            		"  font-weight: 700;\n" + 
            		"  margin: 10px 0 15px 0;\n" + 
            		"  font-size: 22px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item p {\n" + 
            		"  line-height: 24px;\n" + 
            		"  font-size: 14px;\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item:hover {\n" + 
            		"  box-shadow: 0px 5px 35px 0px rgba(0, 0, 0, 0.1);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-cyan .icon {\n" + 
            		"  background-color: color-mix(in srgb, var(--cyan-color) 10%, white 95%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-cyan .icon i {\n" + 
            		"  color: var(--cyan-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-cyan:hover {\n" + 
            		"  border-color: var(--cyan-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-cyan:hover .icon {\n" + 
            		"  background-color: var(--cyan-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-cyan:hover .icon i {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-orange .icon {\n" + 
            		"  background-color: color-mix(in srgb, var(--orange-color) 10%, white 95%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-orange .icon i {\n" + 
            		"  color: var(--orange-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-orange:hover {\n" + 
            		"  border-color: var(--orange-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-orange:hover .icon {\n" + 
            		"  background-color: var(--orange-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-orange:hover .icon i {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-teal .icon {\n" + 
            		"  background-color: color-mix(in srgb, var(--teal-color) 10%, white 95%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-teal .icon i {\n" + 
            		"  color: var(--teal-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-teal:hover {\n" + 
            		"  border-color: var(--teal-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-teal:hover .icon {\n" + 
            		"  background-color: var(--teal-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-teal:hover .icon i {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-red .icon {\n" + 
            		"  background-color: color-mix(in srgb, var(--red-color) 10%, white 95%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-red .icon i {\n" + 
            		"  color: var(--red-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-red:hover {\n" + 
            		"  border-color: var(--red-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-red:hover .icon {\n" + 
            		"  background-color: var(--red-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".featured-services .service-item.item-red:hover .icon i {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# About Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".about .content h3 {\n" + 
            		"  font-size: 1.75rem;\n" + 
            		"  font-weight: 700;\n" + 
            		"}\n" + 
            		"\n" + 
            		".about .content ul {\n" + 
            		"  list-style: none;\n" + 
            		"  padding: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".about .content ul li {\n" + 
            		"  padding: 10px 0 0 0;\n" + 
            		"  display: flex;\n" + 
            		"}\n" + 
            		"\n" + 
            		".about .content ul i {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"  margin-right: 0.5rem;\n" + 
            		"  line-height: 1.2;\n" + 
            		"  font-size: 1.25rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		".about .content p:last-child {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".about .pulsating-play-btn {\n" + 
            		"  position: absolute;\n" + 
            		"  left: calc(50% - 47px);\n" + 
            		"  top: calc(50% - 47px);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Features Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".features .features-item {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item+.features-item {\n" + 
            		"  margin-top: 100px;\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 640px) {\n" + 
            		"  .features .features-item+.features-item {\n" + 
            		"    margin-top: 40px;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item h3 {\n" + 
            		"  font-weight: 700;\n" + 
            		"  font-size: 26px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item ul {\n" + 
            		"  list-style: none;\n" + 
            		"  padding: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item ul li {\n" + 
            		"  padding-bottom: 10px;\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item ul li:last-child {\n" + 
            		"  padding-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item ul i {\n" + 
            		"  font-size: 20px;\n" + 
            		"  padding-right: 4px;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".features .features-item p:last-child {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Stats Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".stats .stats-item {\n" + 
            		"  padding: 30px;\n" + 
            		"  width: 100%;\n" + 
            		"}\n" + 
            		"\n" + 
            		".stats .stats-item span {\n" + 
            		"  font-size: 48px;\n" + 
            		"  display: block;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"  font-weight: 700;\n" + 
            		"}\n" + 
            		"\n" + 
            		".stats .stats-item p {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"  font-family: var(--heading-font);\n" + 
            		"  font-size: 15px;\n" + 
            		"  font-weight: 600;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Clients Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".clients .swiper {\n" + 
            		"  padding: 10px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".clients .swiper-wrapper {\n" + 
            		"  height: auto;\n" + 
            		"}\n" + 
            		"\n" + 
            		".clients .swiper-slide img {\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".clients .swiper-slide img:hover {\n" + 
            		"  transform: scale(1.1);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Skills Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".skills .progress {\n" + 
            		"  height: 60px;\n" + 
            		"  display: block;\n" + 
            		"  background: none;\n" + 
            		"  border-radius: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".skills .progress .skill {\n" + 
            		"  color: var(--heading-color);\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0 0 6px 0;\n" + 
            		"  text-transform: uppercase;\n" + 
            		"  display: block;\n" + 
            		"  font-weight: 600;\n" + 
            		"  font-family: var(--heading-font);\n" + 
            		"}\n" + 
            		"\n" + 
            		".skills .progress .skill .val {\n" + 
            		"  float: right;\n" + 
            		"  font-style: normal;\n" + 
            		"}\n" + 
            		"\n" + 
            		".skills .progress-bar-wrap {\n" + 
            		"  background: color-mix(in srgb, var(--default-color), transparent 90%);\n" + 
            		"  height: 10px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".skills .progress-bar {\n" + 
            		"  width: 1px;\n" + 
            		"  height: 10px;\n" + 
            		"  transition: 0.9s;\n" + 
            		"  background-color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Testimonials Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".testimonials .section-header {\n" + 
            		"  margin-bottom: 40px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonials-carousel,\n" + 
            		".testimonials .testimonials-slider {\n" + 
            		"  overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item {\n" + 
            		"  text-align: center;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item .testimonial-img {\n" + 
            		"  width: 120px;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  border: 4px solid var(--background-color);\n" + 
            		"  margin: 0 auto;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item h3 {\n" + 
            		"  font-size: 20px;\n" + 
            		"  font-weight: bold;\n" + 
            		"  margin: 10px 0 5px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item h4 {\n" + 
            		"  font-size: 14px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  margin: 0 0 15px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item .stars {\n" + 
            		"  margin-bottom: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item .stars i {\n" + 
            		"  color: #ffc107;\n" + 
            		"  margin: 0 1px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item .quote-icon-left,\n" + 
            		".testimonials .testimonial-item .quote-icon-right {\n" + 
            		"  color: color-mix(in srgb, var(--accent-color), transparent 50%);\n" + 
            		"  font-size: 26px;\n" + 
            		"  line-height: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item .quote-icon-left {\n" + 
            		"  display: inline-block;\n" + 
            		"  left: -5px;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item .quote-icon-right {\n" + 
            		"  display: inline-block;\n" + 
            		"  right: -5px;\n" + 
            		"  position: relative;\n" + 
            		"  top: 10px;\n" + 
            		"  transform: scale(-1, -1);\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .testimonial-item p {\n" + 
            		"  font-style: italic;\n" + 
            		"  margin: 0 auto 15px auto;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .swiper-wrapper {\n" + 
            		"  height: auto;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .swiper-pagination {\n" + 
            		"  margin-top: 20px;\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .swiper-pagination .swiper-pagination-bullet {\n" + 
            		"  width: 12px;\n" + 
            		"  height: 12px;\n" + 
            		"  opacity: 1;\n" + 
            		"  background-color: color-mix(in srgb, var(--default-color), transparent 85%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".testimonials .swiper-pagination .swiper-pagination-bullet-active {\n" + 
            		"  background-color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (min-width: 992px) {\n" + 
            		"  .testimonials .testimonial-item p {\n" + 
            		"    width: 80%;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Service Details Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".details .service-box {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  padding: 20px;\n" + 
            		"  box-shadow: 0px 2px 20px rgba(0, 0, 0, 0.1);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .service-box+.service-box {\n" + 
            		"  margin-top: 30px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .service-box h4 {\n" + 
            		"  font-size: 20px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  border-bottom: 2px solid color-mix(in srgb, var(--default-color), transparent 92%);\n" + 
            		"  padding-bottom: 15px;\n" + 
            		"  margin-bottom: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list a {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"  background-color: color-mix(in srgb, var(--default-color), transparent 96%);\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"  padding: 12px 15px;\n" + 
            		"  margin-top: 15px;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list a:first-child {\n" + 
            		"  margin-top: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list a i {\n" + 
            		"  font-size: 16px;\n" + 
            		"  margin-right: 8px;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list a.active {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"  background-color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list a.active i {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-list a:hover {\n" + 
            		"  background-color: color-mix(in srgb, var(--accent-color), transparent 95%);\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .download-catalog a {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"  padding: 10px 0;\n" + 
            		"  transition: 0.3s;\n" + 
            		"  border-top: 1px solid color-mix(in srgb, var(--default-color), transparent 90%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .download-catalog a:first-child {\n" + 
            		"  border-top: 0;\n" + 
            		"  padding-top: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .download-catalog a:last-child {\n" + 
            		"  padding-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .download-catalog a i {\n" + 
            		"  font-size: 24px;\n" + 
            		"  margin-right: 8px;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .download-catalog a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .help-box {\n" + 
            		"  background-color: var(--accent-color);\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"  margin-top: 30px;\n" + 
            		"  padding: 30px 15px;\n" + 
            		"    box-shadow: 0px 2px 20px rgba(0, 0, 0, 0.1);\n" + 
            		"    border-radius: 0.5rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .help-box .help-icon {\n" + 
            		"  font-size: 48px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .help-box h4,\n" + 
            		".details .help-box a {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .services-img {\n" + 
            		"  margin-bottom: 20px;\n" + 
            		"\n" + 
            		"}\n" + 
            		"\n" + 
            		".details .post-img:hover img, .news img:hover {\n" + 
            		"		transform: scale(1.2);\n" + 
            		"transition: all 0.5s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details h3 {\n" + 
            		"  font-size: 26px;\n" + 
            		"  font-weight: 700;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details p {\n" + 
            		"  font-size: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details ul {\n" + 
            		"  list-style: none;\n" + 
            		"  padding: 0;\n" + 
            		"  font-size: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details ul li {\n" + 
            		"  padding: 5px 0;\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"}\n" + 
            		"\n" + 
            		".details ul i {\n" + 
            		"  font-size: 20px;\n" + 
            		"  margin-right: 8px;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Starter Section Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".starter-section {\n" + 
            		"  /* Add your styles here */\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Services Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".services .img {\n" + 
            		"  border-radius: 8px;\n" + 
            		"  overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".services .img img {\n" + 
            		"  transition: 0.6s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".services .details {\n" + 
            		"  background: color-mix(in srgb, var(--surface-color), transparent 5%);\n" + 
            		"  position: absolute;\n" + 
            		"  left: 20px;\n" + 
            		"  right: 20px;\n" + 
            		"  bottom: 20px;\n" + 
            		"  padding: 30px;\n" + 
            		"  transition: all ease-in-out 0.3s;\n" + 
            		"  text-align: center;\n" + 
            		"  border-radius: 8px;\n" + 
            		"  box-shadow: 0px 0 25px rgba(0, 0, 0, 0.1);\n" + 
            		"}\n" + 
            		"\n" + 
            		".services .details h3 {\n" + 
            		"  font-weight: 700;\n" + 
            		"  margin: 10px 0 15px 0;\n" + 
            		"  font-size: 22px;\n" + 
            		"  transition: ease-in-out 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".services .details p {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 10%);\n" + 
            		"  line-height: 24px;\n" + 
            		"  font-size: 14px;\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".services .service-item:hover .details h3 {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".services .service-item:hover img {\n" + 
            		"  transform: scale(1.2);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Team Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".team .member {\n" + 
            		"  position: relative;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-img {\n" + 
            		"  overflow: hidden;\n" + 
            		"  position: relative;\n" + 
            		"  text-align: center;\n" + 
            		"	transition: transform 0.3s ease; /* 平滑的变换效果 */\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-img:hover {\n" + 
            		"  transform: scale(1.1); /* 鼠标悬停时放大10% */\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 1024px) {\n" + 
            		"  .team .member .member-img {\n" + 
            		"    margin: 0 60px;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-img img {\n" + 
            		"  position: relative;\n" + 
            		"  z-index: 1;\n" + 
            		"  width: 200px;\n" + 
            		"  height: 250px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-img .social {\n" + 
            		"  position: absolute;\n" + 
            		"  inset: 0;\n" + 
            		"  background-color: rgba(0, 0, 0, 0.6);\n" + 
            		"  display: flex;\n" + 
            		"  justify-content: center;\n" + 
            		"  align-items: center;\n" + 
            		"  z-index: 2;\n" + 
            		"  padding-bottom: 20px;\n" + 
            		"  transition: 0.3s;\n" + 
            		"  visibility: hidden;\n" + 
            		"  opacity: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-img .social a {\n" + 
            		"  transition: 0.3s;\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"  font-size: 20px;\n" + 
            		"  margin: 0 8px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-img .social a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-info {\n" + 
            		"  margin-top: 30px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-info h4 {\n" + 
            		"  font-weight: 700;\n" + 
            		"  margin-bottom: 6px;\n" + 
            		"  font-size: 18px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-info span {\n" + 
            		"  font-style: italic;\n" + 
            		"  display: block;\n" + 
            		"  font-size: 15px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 10%);\n" + 
            		"  margin-bottom: 10px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member .member-info p {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"  font-size: 14px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".team .member:hover .member-img .social {\n" + 
            		"  padding-bottom: 0;\n" + 
            		"  visibility: visible;\n" + 
            		"  opacity: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Blog Posts Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".news article {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  box-shadow: 0 4px 16px rgba(0, 0, 0, 0.1);\n" + 
            		"  padding: 30px;\n" + 
            		"  height: 100%;\n" + 
            		"  border-radius: 10px;\n" + 
            		"  overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .post-img {\n" + 
            		"  max-height: 240px;\n" + 
            		"  margin: -30px -30px 15px -30px;\n" + 
            		"  overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .post-category {\n" + 
            		"  font-size: 16px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  margin-bottom: 10px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .title {\n" + 
            		"  font-size: 20px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0 0 20px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .title a {\n" + 
            		"  color: var(--heading-color);\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .title a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .post-author-img {\n" + 
            		"  width: 50px;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  margin-right: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .post-author {\n" + 
            		"  font-weight: 600;\n" + 
            		"  margin-bottom: 5px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".news .post-date {\n" + 
            		"  font-size: 14px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Blog Pagination Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".blog-pagination {\n" + 
            		"  padding-top: 0;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-pagination ul {\n" + 
            		"  display: flex;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"  list-style: none;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-pagination li {\n" + 
            		"  margin: 0 5px;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-pagination li a {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"  display: flex;\n" + 
            		"  align-items: center;\n" + 
            		"  justify-content: center;\n" + 
            		"  width: 36px;\n" + 
            		"  height: 36px;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  border: 1px solid var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-pagination li a.active,\n" + 
            		".blog-pagination li a:hover {\n" + 
            		"  background: var(--accent-color);\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-pagination li a.active a,\n" + 
            		".blog-pagination li a:hover a {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Blog Details Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".blog-details {\n" + 
            		"  padding-bottom: 30px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .article {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  padding: 30px;\n" + 
            		"  box-shadow: 0 4px 16px rgba(0, 0, 0, 0.1);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .post-img {\n" + 
            		"  margin: -30px -30px 20px -30px;\n" + 
            		"  overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .title {\n" + 
            		"  color: var(--heading-color);\n" + 
            		"  font-size: 28px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 30px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .content {\n" + 
            		"  margin-top: 20px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .content h3 {\n" + 
            		"  font-size: 22px;\n" + 
            		"  margin-top: 30px;\n" + 
            		"  font-weight: bold;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .content blockquote {\n" + 
            		"  overflow: hidden;\n" + 
            		"  background-color: color-mix(in srgb, var(--default-color), transparent 95%);\n" + 
            		"  padding: 60px;\n" + 
            		"  position: relative;\n" + 
            		"  text-align: center;\n" + 
            		"  margin: 20px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .content blockquote p {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  line-height: 1.6;\n" + 
            		"  margin-bottom: 0;\n" + 
            		"  font-style: italic;\n" + 
            		"  font-weight: 500;\n" + 
            		"  font-size: 22px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .content blockquote:after {\n" + 
            		"  content: \"\";\n" + 
            		"  position: absolute;\n" + 
            		"  left: 0;\n" + 
            		"  top: 0;\n" + 
            		"  bottom: 0;\n" + 
            		"  width: 3px;\n" + 
            		"  background-color: var(--accent-color);\n" + 
            		"  margin-top: 20px;\n" + 
            		"  margin-bottom: 20px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-top {\n" + 
            		"  margin-top: 20px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-top ul {\n" + 
            		"  display: flex;\n" + 
            		"  flex-wrap: wrap;\n" + 
            		"  list-style: none;\n" + 
            		"  align-items: center;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-top ul li+li {\n" + 
            		"  padding-left: 20px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-top i {\n" + 
            		"  font-size: 16px;\n" + 
            		"  margin-right: 8px;\n" + 
            		"  line-height: 0;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-top a {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  font-size: 14px;\n" + 
            		"  display: inline-block;\n" + 
            		"  line-height: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom {\n" + 
            		"  padding-top: 10px;\n" + 
            		"  border-top: 1px solid color-mix(in srgb, var(--default-color), transparent 90%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom i {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  display: inline;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom a {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 40%);\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .cats {\n" + 
            		"  list-style: none;\n" + 
            		"  display: inline;\n" + 
            		"  padding: 0 20px 0 0;\n" + 
            		"  font-size: 14px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .cats li {\n" + 
            		"  display: inline-block;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .tags {\n" + 
            		"  list-style: none;\n" + 
            		"  display: inline;\n" + 
            		"  padding: 0;\n" + 
            		"  font-size: 14px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .tags li {\n" + 
            		"  display: inline-block;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .tags li+li::before {\n" + 
            		"  padding-right: 6px;\n" + 
            		"  color: var(--default-color);\n" + 
            		"  content: \",\";\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .share {\n" + 
            		"  font-size: 16px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-details .meta-bottom .share i {\n" + 
            		"  padding-left: 5px;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Contact Section\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".contact .info-item {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  box-shadow: 0px 0px 20px rgba(0, 0, 0, 0.1);\n" + 
            		"  padding: 24px 0 30px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .info-item i {\n" + 
            		"  font-size: 20px;\n" + 
            		"  color: var(--accent-color);\n" + 
            		"  width: 56px;\n" + 
            		"  height: 56px;\n" + 
            		"  display: flex;\n" + 
            		"  justify-content: center;\n" + 
            		"  align-items: center;\n" + 
            		"  transition: all 0.3s ease-in-out;\n" + 
            		"  border-radius: 50%;\n" + 
            		"  border: 2px dotted color-mix(in srgb, var(--accent-color), transparent 40%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .info-item h3 {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"  font-size: 18px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  margin: 10px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .info-item p {\n" + 
            		"  padding: 0;\n" + 
            		"  margin-bottom: 0;\n" + 
            		"  font-size: 14px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .php-email-form {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  box-shadow: 0px 0px 20px rgba(0, 0, 0, 0.1);\n" + 
            		"  height: 100%;\n" + 
            		"  padding: 30px 30px 0 30px;\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 575px) {\n" + 
            		"  .contact .php-email-form {\n" + 
            		"    padding: 20px;\n" + 
            		"  }\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .php-email-form input[type=text],\n" + 
            		".contact .php-email-form input[type=email],\n" + 
            		".contact .php-email-form textarea {\n" + 
            		"  font-size: 14px;\n" + 
            		"  padding: 10px 15px;\n" + 
            		"  box-shadow: none;\n" + 
            		"  border-radius: 0;\n" + 
            		"  color: var(--default-color);\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  border-color: color-mix(in srgb, var(--default-color), transparent 80%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .php-email-form input[type=text]:focus,\n" + 
            		".contact .php-email-form input[type=email]:focus,\n" + 
            		".contact .php-email-form textarea:focus {\n" + 
            		"  border-color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .php-email-form input[type=text]::placeholder,\n" + 
            		".contact .php-email-form input[type=email]::placeholder,\n" + 
            		".contact .php-email-form textarea::placeholder {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 70%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .php-email-form button[type=submit] {\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"  background: var(--accent-color);\n" + 
            		"  border: 0;\n" + 
            		"  padding: 10px 30px;\n" + 
            		"  transition: 0.4s;\n" + 
            		"  border-radius: 50px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".contact .php-email-form button[type=submit]:hover {\n" + 
            		"  background: color-mix(in srgb, var(--accent-color), transparent 20%);\n" + 
            		"}\n" + 
            		"\n" + 
            		"/*--------------------------------------------------------------\n" + 
            		"# Widgets\n" + 
            		"--------------------------------------------------------------*/\n" + 
            		".widgets-container {\n" + 
            		"  background-color: var(--surface-color);\n" + 
            		"  padding: 30px;\n" + 
            		"  margin: 60px 0 30px 0;\n" + 
            		"  box-shadow: 0 4px 16px rgba(0, 0, 0, 0.1);\n" + 
            		"}\n" + 
            		"\n" + 
            		".widget-title {\n" + 
            		"  color: var(--heading-color);\n" + 
            		"  font-size: 20px;\n" + 
            		"  font-weight: 700;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0 0 20px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".widget-item {\n" + 
            		"  margin-bottom: 40px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".widget-item:last-child {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-author-widget img {\n" + 
            		"  max-width: 160px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-author-widget h4 {\n" + 
            		"  font-weight: 600;\n" + 
            		"  font-size: 24px;\n" + 
            		"  margin: 15px 0 0 0;\n" + 
            		"  padding: 0;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-author-widget .social-links {\n" + 
            		"  margin: 5px 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-author-widget .social-links a {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 60%);\n" + 
            		"  margin: 0 3px;\n" + 
            		"  font-size: 18px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-author-widget .social-links a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".blog-author-widget p {\n" + 
            		"  font-style: italic;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 30%);\n" + 
            		"  margin: 10px 0 0 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form {\n" + 
            		"  background: var(--background-color);\n" + 
            		"  border: 1px solid color-mix(in srgb, var(--default-color), transparent 75%);\n" + 
            		"  padding: 3px 10px;\n" + 
            		"  position: relative;\n" + 
            		"  border-radius: 50px;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form input[type=text] {\n" + 
            		"  border: 0;\n" + 
            		"  padding: 4px 10px;\n" + 
            		"  border-radius: 4px;\n" + 
            		"  width: calc(100% - 40px);\n" + 
            		"  background-color: var(--background-color);\n" + 
            		"  color: var(--default-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form input[type=text]:focus {\n" + 
            		"  outline: none;\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form button {\n" + 
            		"  background: none;\n" + 
            		"  color: var(--default-color);\n" + 
            		"  position: absolute;\n" + 
            		"  top: 0;\n" + 
            		"  right: 0;\n" + 
            		"  bottom: 0;\n" + 
            		"  border: 0;\n" + 
            		"  font-size: 16px;\n" + 
            		"  padding: 0 16px;\n" + 
            		"  transition: 0.3s;\n" + 
            		"  line-height: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form button i {\n" + 
            		"  line-height: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form button:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".search-widget form:is(:focus-within) {\n" + 
            		"  border-color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".categories-widget ul {\n" + 
            		"  list-style: none;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".categories-widget ul li {\n" + 
            		"  padding-bottom: 10px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".categories-widget ul li:last-child {\n" + 
            		"  padding-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".categories-widget ul a {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".categories-widget ul a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".categories-widget ul a span {\n" + 
            		"  padding-left: 5px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 50%);\n" + 
            		"  font-size: 14px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item {\n" + 
            		"  display: flex;\n" + 
            		"  margin-bottom: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item:last-child {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item img {\n" + 
            		"  width: 80px;\n" + 
            		"  margin-right: 15px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item h4 {\n" + 
            		"  font-size: 15px;\n" + 
            		"  font-weight: bold;\n" + 
            		"  margin-bottom: 5px;\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item h4 a {\n" + 
            		"  color: var(--default-color);\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item h4 a:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".recent-posts-widget .post-item time {\n" + 
            		"  display: block;\n" + 
            		"  font-style: italic;\n" + 
            		"  font-size: 14px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 50%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".tags-widget ul {\n" + 
            		"  list-style: none;\n" + 
            		"  padding: 0;\n" + 
            		"  margin: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tags-widget ul li {\n" + 
            		"  display: inline-block;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tags-widget ul a {\n" + 
            		"  background-color: color-mix(in srgb, var(--default-color), transparent 94%);\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 30%);\n" + 
            		"  border-radius: 50px;\n" + 
            		"  font-size: 14px;\n" + 
            		"  padding: 5px 15px;\n" + 
            		"  margin: 0 6px 8px 0;\n" + 
            		"  display: inline-block;\n" + 
            		"  transition: 0.3s;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tags-widget ul a:hover {\n" + 
            		"  background: var(--accent-color);\n" + 
            		"  color: var(--contrast-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".tags-widget ul a span {\n" + 
            		"  padding-left: 5px;\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 60%);\n" + 
            		"  font-size: 14px;\n" + 
            		"}\n" + 
            		"\n" + 
            		"/* <!-- Tabs --> */\n" + 
            		".tabs {\n" + 
            		"  overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-tabs {\n" + 
            		"  border: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-link {\n" + 
            		"  border: 0;\n" + 
            		"  padding: 1.5rem;\n" + 
            		"  transition: 0.3s;\n" + 
            		"  color: var(--default-color);\n" + 
            		"  border-radius: 0;\n" + 
            		"  border-right: 2px solid color-mix(in srgb, var(--default-color), transparent 90%);\n" + 
            		"  font-weight: 600;\n" + 
            		"  font-size: 1.2rem;\n" + 
            		"	background: #e6f2fb;\n" + 
            		"  margin: 1rem 0;\n" + 
            		"    display: flex\n" + 
            		";\n" + 
            		"    justify-content: start;\n" + 
            		"    align-items: center;\n" + 
            		"\n" + 
            		"}\n" + 
            		"\n" + 
            		".catalog-children a {\n" + 
            		"\n" + 
            		"\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-link:hover {\n" + 
            		"  color: var(--accent-color);\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-link.active {\n" + 
            		"  color: white;\n" + 
            		"  border-color: var(--accent-color);\n" + 
            		"  //background-color: var(--background-color); \n" + 
            		"\n" + 
            		"background-color: #007bc4;\n" + 
            		"    \n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-link.active::before {\n" + 
            		"	background-image: url(https://assets.example/site/resources/image/2025/02/23/647816585080901.png) !important;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .tab-pane.active {\n" + 
            		"  animation: fadeIn 0.5s ease-out;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .details h3 {\n" + 
            		"  font-size: 26px;\n" + 
            		"  font-weight: 600;\n" + 
            		"  margin: 1rem;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .details p {\n" + 
            		"  color: color-mix(in srgb, var(--default-color), transparent 20%);\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .details p:last-child {\n" + 
            		"  margin-bottom: 0;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .section-title {\n" + 
            		"	padding-bottom: 0 !important;\n" + 
            		"}\n" + 
            		"\n" + 
            		"@media (max-width: 992px) {\n" + 
            		"  .tabs .nav-link {\n" + 
            		"    border: 0;\n" + 
            		"    padding: 15px;\n" + 
            		"  }\n" + 
            		"\n" + 
            		"  .tabs .nav-link.active {\n" + 
            		"    //color: var(--accent-color);\n" + 
            		"		color: white;\n" + 
            		"    background: var(--accent-color);\n" + 
            		"  }\n" + 
            		"\n" + 
            		"	.col .catalog-children .mgl-list-group {\n" + 
            		"		flex: 1 !important;\n" + 
            		"	}\n" + 
            		"\n" + 
            		".col-6 {\n" + 
            		"    flex: 0 0 auto !important;\n" + 
            		"    width: 50%  !important;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-tabs {\n" + 
            		"    border: 0;\n" + 
            		"    display: flex\n" + 
            		";\n" + 
            		"    flex-wrap: wrap;\n" + 
            		"}\n" + 
            		"\n" + 
            		".tabs .nav-tabs li {\n" + 
            		"		flex: 1;\n" + 
            		"}\n" + 
            		"\n" + 
            		"}\n" + 
            		"\n" + 
            		".blockquote::before {\n" + 
            		"		content: \"\",   \n" + 
            		"    border-radius: 4px;\n" + 
            		"    border-left: 5px solid var(--accent-color); \n" + 
            		"}\n" + 
            		"\n" + 
            		".article img {\n" + 
            		"	max-width: 100%;\n" + 
            		"	max-height: 100%;\n" + 
            		"}\n" + 
            		"\n" + 
            		".text-right {\n" + 
            		"	text-align: right;\n" + 
            		"}\n" + 
            		"\n" + 
            		".people-swi img {\n" + 
            		"	//height: 156px;\n" + 
            		"	//width: 116px;\n" + 
            		"  //  height: 268.965517241px;\n" + 
            		"    width: 200px;\n" + 
            		"}\n" + 
            		".people-swi span {\n" + 
            		"    //color: white;\n" + 
            		"    font-size: 1rem;\n" + 
            		"    max-width: 100%;\n" + 
            		"    white-space: nowrap;\n" + 
            		"    text-overflow: ellipsis;\n" + 
            		"		overflow: hidden;\n" + 
            		"		margin-left: 1rem;\n" + 
            		"}\n" + 
            		".people-swi a {\n" + 
            		"    white-space: nowrap;\n" + 
            		"    overflow: hidden;\n" + 
            		"    text-overflow: ellipsis;\n" + 
            		"		max-width: 100%;\n" + 
            		"		//color: white;\n" + 
            		"}\n" + 
            		"\n" + 
            		".white-module .module-title  {\n" + 
            		"	color: black !important;\n" + 
            		"}\n" + 
            		"\n" + 
            		".people-swi h4 {\n" + 
            		"    display: flex;\n" + 
            		"    flex-direction: column;\n" + 
            		"		max-width: 100%;\n" + 
            		"    white-space: nowrap;\n" + 
            		"    text-overflow: ellipsis;\n" + 
            		"		text-align: center;padding: 1rem 0;\n" + 
            		"		overflow: hidden;\n" + 
            		"}\n" + 
            		"\n" + 
            		".module-bg {\n" + 
            		"	//background: #ffffff;\n" + 
            		"	//background-image: url(https://assets.example/site/resources/image/2025/02/20/646807593668677.jpg) \n" + 
            		"	background-repeat: no-repeat;\n" + 
            		"  background-size: cover;\n" + 
            		"}\n" + 
            		"\n" + 
            		".module-title {\n" + 
            		"	display: flex;\n" + 
            		"	//color: white;\n" + 
            		"  align-items: center;\n" + 
            		"}\n" + 
            		".module-title::before {\n" + 
            		"  content: \"\";\n" + 
            		"  background-image: url('https://assets.example/site/resources/image/2025/02/25/648611323445317.png');\n" + 
            		"  background-size: contain;\n" + 
            		"  background-repeat: no-repeat;\n" + 
            		"  width: 4rem; \n" + 
            		"  height: 3rem; \n" + 
            		"  margin-right: 8px; \n" + 
            		"  display: inline-block;\n" + 
            		"  vertical-align: bottom;\n" + 
            		"}\n" + 
            		"\n" + 
            		".active .line-title::before {\n" + 
            		"	background-image: url(https://assets.example/site/resources/image/2025/02/23/647816585080901.png) !important;\n" + 
            		"}\n" + 
            		"\n" + 
            		".line-title::before {\n" + 
            		"\n" + 
            		"  content: \"\";\n" + 
            		"  background-image: url('https://assets.example/site/resources/image/2025/02/23/647822102929477.png');\n" + 
            		"  background-size: contain;\n" + 
            		"  background-repeat: no-repeat;\n" + 
            		"  width: 3rem; \n" + 
            		"  height: 2rem;   \n" + 
            		"  display: inline-block;\n" + 
            		"\n" + 
            		"    vertical-align: bottom;\n" + 
            		"}\n" + 
            		"";
            // A one-line function serves as the JS input, giving terser's --compress and --mangle
            // a function declaration and a call to work on. The large CSS literal above is built
            // by concatenation and handed unchanged to clean-css-cli; no Java code here parses or
            // checks it, and whatever the tool returns is printed.
            String js = "function test() { console.log('Hello'); }";
            // The HTML sample has spaces between every tag, so --collapse-whitespace has something
            // to remove.
            String html = "<html> <head> <title> Test </title> </head> <body> <h1> Hello </h1> </body> </html>";

            // Each call writes its sample to a temporary file, runs the tool and returns the
            // result. If the tool is unavailable, the sample is printed back unchanged; if the
            // tool fails, the IOException skips the remaining samples.
            System.out.println("Minified CSS:\n" + minifyContent(css, "css"));
            // Type "js" selects terser, so this depends on the terser flag alone.
            System.out.println("Minified JS:\n" + minifyContent(js, "js"));
            // Type "html" selects html-minifier with whitespace collapsing and comment removal.
            System.out.println("Minified HTML:\n" + minifyContent(html, "html"));

        } catch (IOException e) {
            // Unlike isCommandAvailable, this logs the full stack trace, including the wrapped
            // InterruptedException cause when there is one.
            log.error(e.getMessage(), e);
        }
    }

}
